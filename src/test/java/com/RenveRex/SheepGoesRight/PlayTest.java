/*
 * Each test boots a fresh game through GameHarness, then plays it only by key codes, clicks in
 * virtual-screen coordinates and counted frames, and checks the app's fields. Frame counts are
 * timing here: the waits between presses decide what state the game is in when the next input
 * lands. The state file from the harness outlives a boot(), so a second boot() in the same test
 * reads what the first run saved. The editor test also runs a level server in its own process and
 * routes the game's HTTP through it as a proxy.
 */
package com.RenveRex.SheepGoesRight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** One test for each thing a player does, played through the keys and the mouse. */
class PlayTest extends GameHarness{
	/**
	 * Windows key codes, as bb_input maps them; B, C, N and V are the letter keys the game reads
	 * in these tests.
	 */
	static final int ENTER=13,LEFT=37,RIGHT=39,SPACE=32,B=66,C=67,N=78,V=86,F4=115,F5=116,F10=121;

	@Test void startRunsTheLoaderAndReachesTheMenu(){
		boot();
		assertEquals(0,app.m_J_Loader);
		assertNotNull(app.m_img[1]);
		assertNotNull(app.m_sfx[17]);
		// Both values are checked just as the first 240 frames leave them.
		assertEquals(190,app.m_PlayOut);
		assertEquals(1,app.m_MenuPick);
	}

	/**
	 * Nothing is cleared on a fresh save, so Enter on pick 2 must leave the game in the menu (mode
	 * 1) instead of starting play (mode 10).
	 */
	@Test void menuBrowsesRefusesALockedStageAndStartsAnOpenOne(){
		boot();
		press(1,RIGHT);
		assertEquals(2,app.m_MenuPick);
		press(1,ENTER);
		assertEquals(1,app.m_GameMode);
		// Stage cells of world 1 sit 100 wide from x 230 and y 384 to 480.
		click(280,430);
		// The first click on a cell only moves the pick to it; the second click on the same cell
		// starts that stage.
		assertEquals(1,app.m_MenuPick);
		click(280,430);
		assertEquals(10,app.m_GameMode);
		assertEquals(1,app.m_GameWorld);
		assertEquals(1,app.m_Level);
	}

	@Test void playRunsJumpsLosesASheepOnSpikesAndScoresTheGoal(){
		boot();
		startFirstStage();
		// Running right without jumping meets the spikes, so the run ends as soon as one sheep is
		// lost.
		holdUntil(RIGHT,400,()->app.m_LevSheep!=3);
		assertEquals(2,app.m_LevSheep);
		assertTrue(app.m_px<0.0f);
		// The spikes' phases follow the frame count, so starting 431 frames after the rebuild
		// runs through all three of stage 1 unharmed.
		frames(120);
		// Space is held for 10 frames; m_pleap goes below zero during the leap and is back at 0
		// within 60 frames.
		press(10,SPACE);
		assertTrue(app.m_pleap<0.0f);
		frames(60);
		assertEquals(0.0f,app.m_pleap);
		// Since the rebuild, 120+11+60=191 frames have passed, so 240 more reach the 431 named
		// above.
		frames(431-191);
		holdUntil(RIGHT,300,()->app.m_PlayOut!=0);
		assertEquals(0,app.m_Dead);
		assertTrue(app.m_PlayOut>0);
		frames(170);
		assertEquals(2,app.m_Level);
		// Slot 0 of a stage record holds 3 for a cleared stage and slot 1 the sheep left, here 2
		// of 3.
		assertEquals(3,app.m_LevScore[0]);
		assertEquals(2,app.m_LevScore[1]);
		// RulesTest shows the save is written in pieces, so these frames give it time to reach the
		// state file before the next boot() reads it.
		frames(60);
		boot();
		assertEquals(3,app.m_LevScore[0]);
		// The reloaded menu picks the stage after the cleared one, and Enter now starts it.
		assertEquals(2,app.m_MenuPick);
		press(1,ENTER);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_Level);
	}

	@Test void outOfSheepPlayGoesOnAndTheSkipKeyScoresTheStageAsSkipped(){
		boot();
		startFirstStage();
		// Up to 3000 frames of running lose every sheep; play must still go on afterwards.
		holdUntil(RIGHT,3000,()->app.m_LevSheep==0);
		holdUntil(RIGHT,600,()->app.m_Dead>0);
		// The lost sheep's arc takes 90 frames, then the rebuilt stage plays its 120-frame intro.
		frames(95);
		assertEquals(0,app.m_LevSheep);
		assertEquals(10,app.m_GameMode);
		assertEquals(0,app.m_Dead);
		frames(120);
		press(1,C);
		// C ends the stage at once, and the record gets 2, the value RulesTest gives a skipped
		// stage.
		assertTrue(app.m_PlayOut>0);
		frames(170);
		assertEquals(2,app.m_LevScore[0]);
		assertEquals(2,app.m_Level);
		assertEquals(10,app.m_GameMode);
	}

	@Test void pauseResumesAdjustsOverscanAndEndsTheGame(){
		boot();
		startFirstStage();
		press(1,V);
		assertEquals(1,app.m_Paused);
		frames(20);
		press(1,B);
		// While paused, B sets the overscan to 48 and N raises it by 16, and Set[14] keeps the
		// same value as g_overscan.
		assertEquals(48,app.m_Set[14]);
		assertEquals(48.0f,bb_.g_overscan);
		press(1,N);
		assertEquals(64.0f,bb_.g_overscan);
		press(1,ENTER);
		frames(30);
		assertEquals(0,app.m_Paused);
		// A click at the top-left corner pauses again; LEFT then Enter picks the menu entry that
		// ends the game.
		click(24,24);
		assertEquals(1,app.m_Paused);
		frames(20);
		press(1,LEFT);
		press(1,ENTER);
		assertEquals(1,app.m_EndofGame);
		frames(100);
		assertEquals(1,app.m_GameMode);
	}

	@Test void scoresAndSettingsPersistAndADamagedSaveStartsFromDefaults() throws Exception{
		boot();
		// This click turns Set[5] from 1 to 0, which soundOffStopsPlaySFX shows is the sound
		// switch.
		click(832,32);
		assertEquals(0,app.m_Set[5]);
		startFirstStage();
		press(1,V);
		frames(20);
		press(1,B);
		press(1,LEFT);
		press(1,ENTER);
		frames(160);
		assertEquals(1,app.m_GameMode);
		boot();
		assertEquals(0,app.m_Set[5]);
		assertEquals(48,app.m_Set[14]);
		assertEquals(48.0f,bb_.g_overscan);
		Path state=dir.resolve("state.txt");
		// The limit -1 keeps trailing empty fields, so join rebuilds the file exactly except for
		// the field changed.
		String[] bits=Files.readString(state).split("\\|",-1);
		bits[5]="1";
		Files.writeString(state,String.join("|",bits));
		// Changing field 5 makes the whole settings part load as defaults: sound back to 1 and
		// overscan back to 64, not just the one value.
		boot();
		assertEquals(1,app.m_Set[5]);
		assertEquals(64,app.m_Set[14]);
	}

	@Test void editorEditsSwitchesSlotsAndSubmitsToTheLevelServer() throws Exception{
		int port;
		// Port 0 lets the system choose a free port; the socket is closed at once so the server
		// can bind it.
		try(ServerSocket s=new ServerSocket(0)){
			port=s.getLocalPort();
		}
		Path levels=dir.resolve("levels");
		Process server=new ProcessBuilder(Path.of(System.getProperty("java.home"),"bin","java").toString(),
			"stubs/levelserver/LevelServer.java",String.valueOf(port),levels.toString()).redirectErrorStream(true)
			.redirectOutput(dir.resolve("server.log").toFile()).start();
		try{
			// Polls for up to 30 seconds (300 tries of 100 ms) until the server accepts a
			// connection.
			for(int i=0;i<300 && !listening(port);i++){
				Thread.sleep(100);
			}
			// With these properties the game's request for the level site's URL goes to the local
			// server instead.
			System.setProperty("http.proxyHost","localhost");
			System.setProperty("http.proxyPort",String.valueOf(port));
			boot();
			// Having cleared worlds 1 and 2, the player plays world 3 and ends the game first; the
			// editor then loads its own scenery over world 3's.
			for(int i=0;i<10;i++){
				// Stage records are 10 ints and worlds 50 (RulesTest puts world 2 stage 3 at 70),
				// so indices 0 to 90 mark all five stages of worlds 1 and 2 cleared.
				app.m_LevScore[i*10]=3;
			}
			for(int i=0;i<10;i++){
				press(1,RIGHT);
				frames(14);
			}
			startFirstStage();
			// The ten RIGHT presses reach world 3, so the stage starts with scenery 3; img[5] is
			// kept to check that the editor replaces it.
			assertEquals(3,app.m_LevScenery);
			c_Image world=app.m_img[5];
			press(1,V);
			frames(20);
			press(1,LEFT);
			press(1,ENTER);
			frames(300);
			// The bottom-left click in the menu opens the editor as play of type -1 with scenery 1
			// and a new img[5].
			click(32,600);
			assertEquals(10,app.m_GameMode);
			assertEquals(-1,app.m_GameType);
			assertEquals(1,app.m_LevScenery);
			assertNotSame(world,app.m_img[5]);
			frames(120);
			click(64,64);
			assertEquals(1,app.m_EditMode);
			click(900,600);
			assertEquals(1,app.m_EditBit);
			frames(200);
			// The x positions subtract m_scrx so the clicks land on the same spot of the stage
			// however far the view has scrolled.
			click(450-240-app.m_scrx+110,144);
			assertEquals("A6@2000 A6@2000 ",app.m_LevEd_TXT[0]);
			frames(1);
			click(450-240-app.m_scrx+190,144);
			assertEquals("A6@2000 B6@2000 ",app.m_LevEd_TXT[0]);
			click(450-240-app.m_scrx+110,88);
			assertEquals("A6@2000 @6@2000 ",app.m_LevEd_TXT[0]);
			assertEquals(2,app.m_LevLong);
			click(64,64);
			assertEquals(0,app.m_EditMode);
			awaitAnswer();
			assertTrue(app.m_URLData.startsWith("Stored level 1 "),app.m_URLData);
			// The stored file is the submitted data: slot 0, then one "!" after each of the 32
			// slots, so 31 more follow the first.
			assertEquals("A6@2000 @6@2000 !"+"!".repeat(31),Files.readString(levels.resolve("level-00001.txt")));
			click(940,64);
			assertEquals(1,app.m_LevEd_Select);
			awaitAnswer();
			assertTrue(app.m_URLData.startsWith("Stored level 2 "),app.m_URLData);
			server.destroy();
			server.waitFor();
			// With the server gone, a third submit must end with status -1 and empty data, and
			// play must go on.
			click(940,64);
			awaitAnswer();
			assertEquals(-1,app.m_get_req.p_Status());
			assertEquals("",app.m_URLData);
			frames(10);
			assertEquals(10,app.m_GameMode);
		}finally{
			// Also runs when an assertion fails, so the server process never outlives the test.
			server.destroyForcibly();
		}
	}
	static boolean listening(int port){
		try(Socket s=new Socket("localhost",port)){
			return true;
		}catch(Exception e){
			return false;
		}
	}
	void awaitAnswer() throws InterruptedException{
		// Each 50 ms wait is followed by a frame because the game only sees a finished request in
		// its update; this gives up after 200 tries, about 10 seconds.
		for(int i=0;i<200 && app.m_GotURL==0;i++){
			Thread.sleep(50);
			frames(1);
		}
		assertEquals(1,app.m_GotURL);
	}

	@Test void creditsOpenAndClose(){
		boot();
		press(1,N);
		assertEquals(1,app.m_CreditsOn);
		frames(30);
		// m_CreditsIn counts up once per frame while the credits are open.
		assertEquals(30,app.m_CreditsIn);
		press(1,N);
		assertEquals(0,app.m_CreditsOn);
		press(1,N);
		// After N reopens the credits, a click anywhere on the screen also closes them.
		click(480,320);
		assertEquals(0,app.m_CreditsOn);
	}

	@Test void soundOffStopsPlaySFX(){
		boot();
		press(1,RIGHT);
		// Moving the menu pick plays sfx 99 on some channel while sound is on.
		assertTrue(Arrays.asList(bb_audio.g_playing).contains(app.m_sfx[99]));
		click(832,32);
		assertEquals(0,app.m_Set[5]);
		Arrays.fill(bb_audio.g_playing,null);
		press(1,LEFT);
		assertEquals(1,app.m_MenuPick);
		assertTrue(Arrays.stream(bb_audio.g_playing).allMatch(s->s==null));
	}

	@Test void f4AndF5WipeTheSavedScores(){
		boot();
		app.m_LevScore[0]=3;
		app.m_LevScore[70]=1;
		app.p_Save();
		frames(60);
		// F4 and F5 are held down together; the wipe is saved too, since the later boot() still
		// reads zeros, world 2 stage 3 included.
		press(1,F4,F5);
		assertEquals(0,app.m_LevScore[0]);
		frames(60);
		boot();
		assertEquals(0,app.m_LevScore[0]);
		assertEquals(0,app.m_LevScore[70]);
	}

	@Test void f10TogglesDebugMode(){
		boot();
		press(1,F10);
		assertEquals(1,bb_.g_DebugMode);
		press(1,F10);
		assertEquals(0,bb_.g_DebugMode);
	}

	@Test void losingFocusSuspendsAndRegainingItResumes(){
		boot();
		startFirstStage();
		app.p_OnSuspend();
		assertEquals(1,app.m_Paused);
		// Suspending pauses, drops the update rate to 5 and starts a save (m_SaveGoop -1).
		assertEquals(5,bb_app.g_updateRate);
		assertEquals(-1,app.m_SaveGoop);
		app.p_OnResume();
		assertEquals(60,bb_app.g_updateRate);
		float px=app.m_px;
		press(20,RIGHT);
		// Resuming restores 60 updates per second but leaves the game paused, so holding RIGHT
		// moves nothing.
		assertEquals(px,app.m_px);
	}

	@Test void closingTheWindowQuits(){
		boot();
		// Code 432 is the window's close request; the game ends by error(""), which bb_std_lang
		// throws as c_Error.
		key(432,true);
		bb_std_lang.c_Error end=assertThrows(bb_std_lang.c_Error.class,()->frames(1));
		assertEquals("",end.getMessage());
	}

	@Test void renderScalesTheDrawQueueToTheDeviceWithOverscan(){
		boot();
		startFirstStage();
		app.p_LevInk(app.m_LevTheme,2);
		// p_LevInk leaves the colour for ink 2 of the stage theme in m_r, m_g and m_b, packed here
		// as 0xRRGGBB.
		int floor=(app.m_r<<16)|(app.m_g<<8)|app.m_b;
		// With overscan 64 the vertical margin is 64*640/960, about 42.7, as in click(); 576 times
		// (640-2*42.7)/640 gives 499.2, and 42.7+499.2 rounds to 542.
		assertEquals(542,firstRow(floor));
		bb_.g_overscan=0.0f;
		// The canvas only shows the new overscan after another rendered frame.
		frames(1);
		assertEquals(576,firstRow(floor));
	}
	/**
	 * Scans column 480 from the top, ignoring the alpha byte of getRGB; -1 if no row has the
	 * colour.
	 */
	int firstRow(int rgb){
		for(int y=0;y<bb_graphics.g_DeviceHeight();y++){
			if((bb_graphics.g_canvas.getRGB(480,y)&0xffffff)==rgb){
				return y;
			}
		}
		return -1;
	}
}
