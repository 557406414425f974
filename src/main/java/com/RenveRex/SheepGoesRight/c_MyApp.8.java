/*
 * Runs the pause overlay, in-game pause input, game restart, chunked save-string building,
 * high-score placing and the game-over flyover, all through shared per-frame fields. p_InGame
 * opens the pause state, and p_PauseMenu then slides the panel, edits the overscan and music
 * settings and can end the game. p_GameOver counts m_Ending up while m_GameMode is 10, switches to
 * mode 2 at 90 and then fades the message out. Scratch fields such as m_m, m_n, m_x and m_y are
 * reused across methods, so a call can overwrite values another method is still reading.
 */
package com.RenveRex.SheepGoesRight;

// Pause menu, in-game input handling, game start, score saving, the placing text and the game-over screen.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0; //Main mode
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer().m_JMPlayer_new()); //Music Player
	
	int m_GameType=0;
	float m_MenuIn=0; //Mode in function
	int m_Paused=0;//pause on/off
	int m_PausedMove=0;//animating pause function?
	/**
	 * Vertical centre of the sliding panel: it grows toward half the screen height while opening
	 * and drops to about -64 while closing.
	 */
	int m_PausedIn=0;//offset on screen
	
	int m_n=0;
	
	//Settings array
	//14 = overscan guide size
	int[] m_Set = new int[25];

	//High Scores
	int[] m_High=new int[150];

	int m_v=0;
	int m_m=0;
	int m_g=0;
	
	//Level Scores
	int m_l=0;

	/**
	 * Indexed by block*50 + row*10 + column in p_SavePiece.
	 */
	int[] m_LevScore=new int[51200];
	
	int m_y=0;
	int m_x=0;
	
	////////////////Mouse Stuff/////////////////////
	int m_Orientation=0;//0=portrait, 1=landscape
	/////////////////Game Save Stuffs ///////////
	int m_SaveGoop=1500;
	String m_SaveString="";
	int m_mdAll=0;
	int m_mdis=0;//mouse disabled?
	int m_kdis=0; //key disabled
	float m_J_A=0;//alpha set by p_Alpha
	int m_s=0;

	///////////////// GAME UPDATE THINGS//////////////////
	int m_Score=0;
	int m_EndofGame=0;//Go to Menu
	float m_pw=0;//piece width
	float m_ph=0;//piece height
	int m_LevSheep=0;//Level Progress
	int m_GameTick=0;//Game update tick
	int m_PausedMenu=0;//Menu Armed state
	
	int m_Ending=0;//Last message effect before new loading of game

	String m_bout=""; //string builder
	
	//Pause Menu
	public final int p_PauseMenu(){
		//Background dim
		p_ResetDraw();
		// Dim grows with the panel offset; with a screen height of 720 and m_PausedIn at 360 the
		// alpha is 360/576 = 0.625.
		p_SetCol(0,0,0,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*.8f));
		p_Rect(0,0,bb_.g_jscrw,bb_.g_jscrh);
		
		
		//In & out functions
		if (m_PausedMove==1){
			if (m_PausedIn<bb_.g_jscrh/2.0f){m_PausedIn+=24;}
		}
		if (m_PausedMove==-1){
			if (m_PausedIn>-64){m_PausedIn-=24;}
		}
		if (m_PausedMove==-1){
			// Clears m_Paused only once the panel has slid above -32, so the closing slide
			// finishes before the menu stops drawing.
			if (m_PausedIn<-32){m_Paused=0;}
		}
		
		//Badge Block
		p_ResetDraw();
		if (m_Orientation==1){
			p_SetCol(255,255,10,.6f);
			p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn-64,256,8);
			p_SetCol(255,150,10,.7f);
			p_Rect(bb_.g_jscrw/2.0f-140,m_PausedIn-52,280,104);
			p_SetCol(10,150,255,.6f);
			p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn+56,256,8);
		}
		if (m_Orientation==0){
			p_SetCol(255,255,10,.6f);
			p_Rect(bb_.g_jscrw/2.0f-96,m_PausedIn-92,192,8);
			p_SetCol(255,150,10,.7f);
			p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn-80,256,160);
			p_SetCol(10,150,255,.6f);
			p_Rect(bb_.g_jscrw/2.0f-96,m_PausedIn+84,192,8);
		}
		//Settings Options
		p_ResetDraw();
		p_SetSize(2,-3717);
		p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150," L1 <      Overscan      > R1",1,1);
		//Size Slider on screen
		p_SetCol(0,128,255,.5f);
		p_SetSize(1,-3717);
		p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn-154,256,9);
		p_SetCol(255,255,0,.75f);
		// The knob moves 2.67 px per unit, so the 1..96 range spans about the 256 px track.
		p_Rect(bb_.g_jscrw/2.0f-132+(m_Set[14]*2.67f),m_PausedIn-158,8,16);
		if (p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256,16)!=0){
			if (m_mdis==0){
				m_mdis=1;p_PlaySFX(98,1,1,0);
				// Both tests read bb_.g_overscan, which is only refreshed from m_Set[14] further
				// down, so a value of 32 or more becomes 1 and any value below 32 ends at 96.
				if (bb_.g_overscan>1){m_Set[14]=1;}
				if (bb_.g_overscan<32){m_Set[14]=96;}
			}
		}
		if ((p_PlayKey(14,1,0)!=0)&&(m_kdis==0)){
			if (m_Set[14]>0){
				// Steps of 16 can overshoot, e.g. 1-16 = -15 or 81+16 = 97, and the clamps below
				// pull these back to 1 and 96.
				m_Set[14]-=16;m_kdis=1;
			}
		}
		if ((p_PlayKey(15,1,0)!=0)&&(m_kdis==0)){
			if (m_Set[14]<96){
				m_Set[14]+=16;m_kdis=1;
			}
		}
		if (m_Set[14]<1){m_Set[14]=1;}
		if (m_Set[14]>96){m_Set[14]=96;}
		// Applied every frame the menu is shown, so key and mouse changes take effect at once.
		bb_.g_overscan=m_Set[14];
		//Resume Button
		p_SetSize(2,-3717);
		p_SetCol(255,255,255,1);
		if (p_Button(97,bb_.g_jscrw/2.0f,m_PausedIn,3)!=0){
			if (m_mdis==0){
				// Keeps m_Paused at 1 and only starts the outward slide, and the slide logic above
				// clears it later.
				m_Paused=1;m_PausedMove=-1;m_mdis=1;p_PlaySFX(98,1,.5f,0);
			}
		}
		// m_PausedMenu is the keyboard selection: 0 resume, -1 end game, 1 music, and only the
		// selected option answers the confirm key.
		if (m_PausedMenu==0){
			p_SetSize(2.5f,-3717);
			p_SetCol(255,255,255,1);
			p_DrawImg(97,bb_.g_jscrw/2.0f,m_PausedIn,6);
			if ((p_PlayKey(10,1,0)!=0)&&(m_kdis==0)){
				m_Paused=1;m_PausedMove=-1;m_kdis=1;p_PlaySFX(98,1,.5f,0);
			}
			if (((p_PlayKey(3,1,0)!=0)||(p_PlayKey(0,1,0)!=0))&&(m_kdis==0)){
				m_PausedMenu=-1;m_kdis=1;
				p_PlaySFX(98,.8f,.5f,0);
			}
			if ((p_PlayKey(5,1,0)!=0)&&(m_kdis==0)){
				m_PausedMenu=1;m_kdis=1;p_PlaySFX(98,1.2f,.5f,0);
			}
		}
		//End Game Button
		p_SetSize(2,-3717);
		p_SetCol(255,255,255,1);
		
		m_x=(int)(bb_.g_jscrw/2.0f-140);
		m_y=m_PausedIn-64;
		if (m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96);
			m_y=m_PausedIn-96;
		}
		if (p_Button(97,m_x,m_y,1)!=0){
			if (m_mdis==0){
				// Ends at once rather than sliding out, since m_Paused is cleared and the panel is
				// parked at -64.
				m_Paused=0;m_PausedMove=-1;m_PausedIn=-64;m_EndofGame=1;m_mdis=1;p_PlaySFX(98,.5f,.5f,0);
			}
		}
		if (m_PausedMenu==-1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255,255,255,1);
			p_DrawImg(97,m_x,m_y,6);
			if ((p_PlayKey(10,1,0)!=0)&&(m_kdis==0)){
				m_Paused=0;m_PausedMove=-1;m_PausedIn=-64;m_EndofGame=1;m_mdis=1;m_kdis=1;p_PlaySFX(98,.5f,.5f,0);
			}
			if (((p_PlayKey(5,1,0)!=0)||(p_PlayKey(8,1,0)!=0))&&(m_kdis==0)){
				m_PausedMenu=0;m_kdis=1;
				p_PlaySFX(98,.8f,.5f,0);
			}
		}
		//Music Button
		p_SetSize(2,-3717);
		p_SetCol(255,255,255,1);
		
		m_s=4;
		// Icon frame 5 shows music off, and frame 4 any other setting.
		if (m_Set[5]==0){m_s=5;}
		
		m_x=(int)(bb_.g_jscrw/2.0f+140);
		m_y=m_PausedIn-64;
		if (m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96);
			m_y=m_PausedIn-96;
		}
		if (p_Button(97,m_x,m_y,m_s)!=0){
			if (m_mdis==0){
				// With music m_Set[5] cycles 0,1,2,3,0, and without it the value toggles between 0
				// and 1.
				if (bb_.g_HasMusic==1){m_Set[5]=(m_Set[5]+1)%4;}
				if (bb_.g_HasMusic==0){
					m_Set[5]=1-m_Set[5];
					if ((m_Set[5]<0)||(m_Set[5]>1)){m_Set[5]=0;}
				}
				m_mdis=1;p_PlaySFX(98,1,.5f,0);
			}
		}
		if ((m_Set[5]>0)&&(m_Set[5]<4)&&(bb_.g_HasMusic==1)){
			p_SetSize(1.5f,-3717);
			p_SetCol(255,255,255,1);
			// Track badge frames 8 to 10 are drawn for settings 1 to 3.
			p_DrawImg(97,m_x+20,m_y,7+m_Set[5]);
		}
		if (m_PausedMenu==1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255,255,255,1);
			p_DrawImg(97,m_x,m_y,6);
			if ((p_PlayKey(10,1,0)!=0)&&(m_kdis==0)){
				// The keyboard path cycles through all four values even when bb_.g_HasMusic is 0.
				m_Set[5]=(m_Set[5]+1)%4;m_kdis=1;p_PlaySFX(98,1,.5f,0);
			}
			if (((p_PlayKey(3,1,0)!=0)||(p_PlayKey(8,1,0)!=0))&&(m_kdis==0)){
				m_PausedMenu=0;m_kdis=1;
				p_PlaySFX(98,.8f,.5f,0);
			}
		}if ((p_PlayKey(99,1,0)!=0)&&(m_kdis==0)){
			m_kdis=1;m_Paused=1;m_PausedMove=-1;p_PlaySFX(98,1,.5f,0);
		}

		//Process Globals and Controller
		p_Control();
		return 0;
	}
	
	//In Game update Function
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		
		//Key commands-Toggle Pause
		if (((p_PlayKey(99,1,0)!=0)||(p_PlayKey(13,1,0)!=0))&&(m_Paused==0)&&(m_kdis==0)){
			m_kdis=1;m_Paused=1;m_PausedMove=1;m_PausedMenu=0;p_PlaySFX(98,1,.5f,0);
		}
		
		p_SetSize(2,-3717);
		p_Stick(97,32,32,0,2,0);

		//Pause Button
		p_SetSize(1,-3717);
		// Top-left 48 by 48 area acts as the pause button, and it needs m_mdAll above zero.
		if (p_MouseIn_Centered(24,24,48,48)!=0){
			if ((m_mdis==0)&&(m_mdAll>0)&&(m_Paused==0)){
				m_Paused=1;m_PausedMove=1;m_mdis=1;m_PausedMenu=0;p_PlaySFX(98,1,.5f,0);
			}
		}
		
		//Display the pause menu when active
		if (m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	
	//RESTART GAME FUNCTION///////
	public final int p_LoadGame(){
		m_Paused=0;m_Score=0;m_EndofGame=0;m_Ending=0;
		m_GameMode=10;//core game
		m_pw=46;m_ph=22;//piece vis size 
		m_GameTick=0;//update tick
		m_LevSheep=3;//initial level
	
		// Called after the fields are reset, so the new level is built from a clean score and
		// tick.
		p_Build(0);
		return 0;
	}
	
	///////GAME-SAVE///////////////////////
	public final int p_SavePiece(){
	
		//Set current pos in save doc
		int t_sum=0;
		c_StringStack t_buf=(new c_StringStack().m_StringStack_new2());
		for(m_m=0;m_m<=19;m_m+=1){
			m_SaveGoop+=1;m_g=m_SaveGoop;
			m_bout="";
			for(m_l=0;m_l<=4;m_l+=1){
				for(m_n=0;m_n<=4;m_n+=1){
					// Each block holds a 5 by 5 grid; e.g. block 1501, row 0, column 0 reads index
					// 75050.
					m_v=m_LevScore[m_g*50+m_l*10+m_n];
					t_buf.p_Push4(String.valueOf(m_v));
					t_buf.p_Push4("|");
					// Position-weighted checksum: for block 1501, row 0, column 0 the weight is
					// (0+0+3+2)*3 = 15, so a value of 4 adds 60.
					t_sum+=m_v*(m_l+m_n+m_g%7+2)*3;
				}
			}t_buf.p_Push4(String.valueOf(t_sum));
			t_buf.p_Push4("|");t_sum=0;
		}
		m_SaveString+=t_buf.p_Join("");
		
		//Do save new piece if markers max out
		if (m_SaveGoop>999){
			if (bb_.g_DebugMode==1){
				bb_std_lang.print("Save Length = "+String.valueOf(m_SaveString.length()));
			}
			bb_std_lang.print("Saved");
			m_SaveGoop=1500;//reset iterator
			bb_app.g_SaveState(m_SaveString);
		}	
		return 0;
	}
	
	public final String p_MyNth(){//New Highscore message
		String t_nth="";
		// A negative game type always reports first place without reading the table.
		if (m_GameType<0){return "1st";}
		m_n=0;//place out
		for(m_m=0;m_m<=9;m_m+=1){
			// Tables run from best to worst, so the first slot the score meets or beats is the
			// rank; e.g. a table of 500, 400 and a score of 450 gives m_n = 2 and "2nd".
			if ((m_Score>=m_High[(m_GameType-1)*10+m_m])&&(m_n==0)){
				m_n=m_m+1;
			}
		}int t_30=m_n;
		if (t_30==1){
			t_nth="1st!";
		}else{
			if (t_30==2){
				t_nth="2nd";
			}else{
				if (t_30==3){
					t_nth="3rd";
				}else{
					if (t_30==4){
						t_nth="4th";
					}else{
						if (t_30==5){
							t_nth="5th";
						}else{
							if (t_30==6){
								t_nth="6th";
							}else{
								if (t_30==7){
									t_nth="7th";
								}else{
									if (t_30==8){
										t_nth="8th";
									}else{
										if (t_30==9){
											t_nth="9th";
										}else{
											if (t_30==10){
												t_nth="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_nth;
	}
	
	public final int p_GameOver(){
		//<Flyover Message>
		if (m_Ending>0){
			float t_floaty=m_Ending/40.0f;
			// Overlay darkness rises by 1/40 per frame and reaches its 0.7 cap at frame 28.
			if (t_floaty>.7f){t_floaty=.7f;}
			p_SetCol(0,0,0,t_floaty);
			p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
			m_y=m_Ending*12;
			// With a screen height of 720 the slide stops at 324, reached by frame 27.
			if (m_y>bb_.g_jscrh*.45f){m_y=(int)(bb_.g_jscrh*.45f);}
			
			p_ResetDraw();
			p_SetCol(255,255,0,.5f);
			p_Rect(-1,bb_.g_jscrh*.45f-8,(m_y*2),16);
			p_SetCol(255,128,0,.5f);
			p_Rect(bb_.g_jscrw-(m_y*2),bb_.g_jscrh*.55f-8,(m_y*2)+1,16);

			p_ResetDraw();
			p_SetSize(4,-3717);
			p_SetCol(255,180,180,1);
			p_Text(bb_.g_jscrw*.35f,m_y,"GAME",1,1);
			p_Text(bb_.g_jscrw*.65f,bb_.g_jscrh-m_y,"OVER",1,1);
			
			//make up the message
			p_MyNth();
			if (m_n>0){
				p_SetSize(1,-3717);
				p_SetCol(0,125,255,.5f);
				p_Rect(bb_.g_jscrw*.35f,bb_.g_jscrh-(m_y/1.5f)-16,bb_.g_jscrw*.3f,32);
				p_SetSize(2,-3717);
				p_SetCol(100,255,100,1);
				p_Text(bb_.g_jscrw*.5f,bb_.g_jscrh-(m_y/1.5f),"New Highscore\\n           "+p_MyNth(),.5f,2);
			}
	
		}
		//</Flyover Message>
		if (m_GameMode==10){
			m_Ending+=1;
			//take to menu
			if ((m_Ending==90)){
				
				// Jumps to 75 rather than 0, so the fade in menu mode starts from a fully shown
				// message.
				m_GameMode=2;m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				
				if (bb_.g_HasMusic==1){m_MusicPlayer.p_JM_Stop(1);}
			}
		}
		//fade the message out outside the core game
		if (m_GameMode<10){
			// At 2 per frame the fade from 75 takes about 38 frames, and the overlay stays at 0.7
			// until the count drops below 28.
			m_Ending-=2;
			if (m_Ending<0){m_Ending=0;}
		}
		return 0;
	}
	
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}
	
}
