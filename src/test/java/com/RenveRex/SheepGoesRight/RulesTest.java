/*
 * Each test creates an app but runs no frames, then calls the game's methods directly and checks
 * the fields they leave behind. Stage generation is checked by rebuilding, scoring by repeated
 * calls on the same stage record, and the save by driving p_SavePiece to the end and loading the
 * file into a second app, before and after editing single fields of it. The last two tests check
 * ranking against a filled score table and the URL built for a submission.
 */
package com.RenveRex.SheepGoesRight;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules that play rests on: stages, scoring, the save format, ranks and the submission. */
class RulesTest extends GameHarness{
	@BeforeEach void create(){
		app=new c_MyApp().m_MyApp_new();
		app.p_OnCreate();
	}

	@Test void getLevelAndBuildMakeTheSameStageFromTheSameSeed(){
		// Each pair of calls is expected to give the same stage string; m_LevTheme is then 9, as
		// the last call leaves it.
		assertEquals(app.p_GetLevel(1,1,1),app.p_GetLevel(2,1,1));
		assertEquals(app.p_GetLevel(1,5,1),app.p_GetLevel(1,9,1));
		assertEquals(9,app.m_LevTheme);
		app.m_GameWorld=1;
		app.m_Level=1;
		app.p_Build(0);
		assertEquals(6,app.m_LevLong);
		// m_Obj holds 50 floats per object, so stage 1's six objects fill records 1 to 6, from 50
		// to 300.
		assertArrayEquals(new float[]{1,300,4,0,2},Arrays.copyOfRange(app.m_Obj,50,55));
		assertEquals(0.0f,app.m_Obj[100]);
		assertArrayEquals(new float[]{3717,1050},Arrays.copyOfRange(app.m_Obj,300,302));
		app.m_Level=3;
		app.p_Build(0);
		float[] first=Arrays.copyOf(app.m_Obj,(app.m_LevLong+1)*50);
		app.p_Build(0);
		assertArrayEquals(first,Arrays.copyOf(app.m_Obj,first.length));
		app.m_LevSeed=38;
		app.p_Build(1);
		// The same stage rebuilt gives the same objects, while seed 38 with argument 1 changes
		// record 1's second value.
		assertNotEquals(first[55],app.m_Obj[55]);
	}

	@Test void scoreLevelKeepsTheBestResultOfEachStage(){
		app.m_GameWorld=2;
		app.m_Level=3;
		app.m_LevSheep=1;
		app.m_LevBonus=5000;
		app.p_ScoreLevel(0);
		// World 2 stage 3 is record 70: cleared (3), 1 sheep, bonus 5000, and m_SaveGoop -1 shows
		// a save was started.
		assertArrayEquals(new int[]{3,1,5000},Arrays.copyOfRange(app.m_LevScore,70,73));
		assertEquals(-1,app.m_SaveGoop);
		app.m_LevSheep=3;
		app.m_LevBonus=2000;
		app.p_ScoreLevel(0);
		// A second run with 3 sheep but bonus 2000 leaves the record as it was.
		assertArrayEquals(new int[]{3,1,5000},Arrays.copyOfRange(app.m_LevScore,70,73));
		app.m_LevBonus=4000;
		app.m_GoldenMode=1;
		app.p_ScoreLevel(1);
		// Argument 1 scores the stage as skipped (2); in golden mode the 3 sheep, bonus 4000 and a
		// 1 in slot 4 are stored.
		assertArrayEquals(new int[]{2,3,4000,0,1},Arrays.copyOfRange(app.m_LevScore,70,75));
		app.m_Level=4;
		app.m_LevSheep=0;
		app.m_LevBonus=0;
		app.p_ScoreLevel(1);
		assertEquals(2,app.m_LevScore[80]);
		app.m_Level=5;
		app.m_LevBonus=1;
		app.p_ScoreLevel(0);
		app.m_LevBonus=0;
		app.p_ScoreLevel(0);
		// Bonus 1 then bonus 0 leaves the record at bonus 1.
		assertArrayEquals(new int[]{3,0,1},Arrays.copyOfRange(app.m_LevScore,90,93));
	}

	@Test void savePiecesReadBackAndEachDamagedPartFallsBackAlone() throws Exception{
		app.m_Set[3]=7;
		app.m_Badge[33]=true;
		app.m_LevEd_TXT[2]="A6@2000 B4@3000 ";
		app.m_LevScore[0]=3;
		app.m_LevScore[8*50+12]=450;
		app.m_LevScore[1000*50+44]=9;
		app.p_Save();
		// Driving p_SavePiece until m_SaveGoop reaches 1500 writes the whole save without frames.
		while(app.m_SaveGoop!=1500){
			app.p_SavePiece();
		}
		c_MyApp back=new c_MyApp().m_MyApp_new();
		back.p_OnCreate();
		assertEquals(7,back.m_Set[3]);
		assertTrue(back.m_Badge[33]);
		assertEquals("A6@2000 B4@3000 ",back.m_LevEd_TXT[2]);
		assertArrayEquals(app.m_LevScore,back.m_LevScore);

		Path state=dir.resolve("state.txt");
		String[] bits=Files.readString(state).split("\\|",-1);
		bits[27]="6";
		// Field 27 falls in the badge part and 67+8*26+7=282 in world 9's part, if parts of 26
		// fields start at 67; each edited part then loads as defaults while the others keep their
		// values.
		bits[67+8*26+7]="451";
		Files.writeString(state,String.join("|",bits));
		back=new c_MyApp().m_MyApp_new();
		back.p_OnCreate();
		assertEquals(7,back.m_Set[3]);
		assertFalse(back.m_Badge[33]);
		assertEquals(0,back.m_LevScore[8*50+12]);
		assertEquals(3,back.m_LevScore[0]);
		assertEquals(9,back.m_LevScore[1000*50+44]);
	}

	@Test void myNthRanksTheScoreInItsTable(){
		app.m_GameType=-1;
		// Type -1, the editor's play, always ranks first.
		assertEquals("1st",app.p_MyNth());
		app.m_GameType=2;
		for(int n=0;n<10;n++){
			app.m_High[10+n]=1000-n*100;
		}
		app.m_Score=1000;
		// The table for type 2 sits at m_High[10..19]; 1000 ties the top score ("1st!"), 850 lies
		// between 900 and 800 (third), and 50 lies below all ten (no rank).
		assertEquals("1st!",app.p_MyNth());
		app.m_Score=850;
		assertEquals("3rd",app.p_MyNth());
		app.m_Score=50;
		assertEquals("",app.p_MyNth());
	}

	@Test void submitSendsEverySlotInTheQuery(){
		app.m_LevEd_TXT[0]="A6@2000 B4@3000 ";
		app.m_LevEd_TXT[31]="C1@0000 ";
		app.p_Submit();
		// All 32 slots are sent, each followed by "!", with spaces as %20; the empty slots 1 to 30
		// give the 30 "!" in between.
		assertEquals("http://levels.example/SGR_Data.php?data=A6@2000%20B4@3000%20!"+"!".repeat(30)+"C1@0000%20!",app.m_get_req.m_url);
		// Building the request does not wait for an answer.
		assertEquals(0,app.m_GotURL);
	}
}
