/*
 * Picks a display scale tier, loads images and a font at that tier, and restores settings, badges,
 * level text and scores from one pipe-separated save string checked by checksums. It also decodes
 * data from images by drawing them and reading the pixels back. p_OnCreate sets defaults, then
 * calls p_Reload, which must set m_J_Retina before any loader scales sizes, and then p_Load, which
 * overwrites the defaults. Loop counters such as m_n, m_c, m_v, m_g and m_b are fields shared by
 * every method, so a method called inside another's loop would change that loop's counter.
 */
package com.RenveRex.SheepGoesRight;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_WasTheme;
	int m_MenuPick;
	int m_GameDifficulty;
	int m_GameWorld;
	int m_GotoEnd;
	//Main mode
	//***** MAIN APP *****
	//GameMode: 1-Menu 2-LoadMenu 5-WaitStart 10-Game 11-LoadGame
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	//Music Player
	//Music
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
	//Controller
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_J_Retina;
	float m_J_RetinaD;
	/**
	 * Image slots addressed by the index stored in queue entries; the replay skips null slots
	 * without drawing anything.
	 */
	/**
	 * Indexed by image slot 0 to 99; the loader below uses slots from 1 up to 99.
	 */
	c_Image m_img[]=new c_Image[100];
	/**
	 * Three ints per image slot, at index slot*3: width, height and frame count.
	 */
	/**
	 * Three ints per image: index i*3 is read as the width and i*3+1 as the height, scaled by
	 * m_J_RetinaD and the scale fields. 300 ints cover image numbers 0 to 99.
	 */
	// width, height and frame count per image slot
	//Image sizes, three entries per image (width, height, ...)
	int m_imgd[]=new int[300];
	int m_J_Font;
	//***Loading number
	int m_J_Loader;
	int m_GameType;
	//Mode in function
	float m_MenuIn;
	int m_ToSprites;
	//pause on/off
	int m_Paused;
	//animating pause function?
	int m_PausedMove;
	/**
	 * Vertical centre of the sliding panel: it grows toward half the screen height while opening
	 * and drops to about -64 while closing.
	 */
	//offset on screen
	int m_PausedIn;
	int m_n=0;
	//***Badges on screen
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	/**
	 * Save packs these 256 flags into eight ints, 32 per word.
	 */
	/**
	 * One flag per badge number, read by the badge list to decide opacity and whether a badge can
	 * be selected.
	 */
	boolean m_Badge[]=new boolean[256];
	int m_but[]=new int[20];
	/**
	 * Settings array; p_Game reads only index 13, which swaps the mouse buttons. With 1 the left
	 * button runs and the right button jumps; with 0 it is the reverse.
	 */
	//Settings array
	//14 = overscan guide size
	int m_Set[]=new int[25];
	//High Scores
	int m_High[]=new int[150];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	/**
	 * Editor level texts, one per slot, picked by m_LevEd_Select; p_Build only uses a slot whose
	 * text is longer than 5 characters.
	 */
	String m_LevEd_TXT[]=bb_std_lang.stringArray(50);
	/**
	 * Level layout text with 8 characters per object: object n's characters start at index
	 * (n-1)*8, and the editor panel reads the first four of them.
	 */
	String m_LevDat="";
	int m_m=0;
	int m_g=0;
	//Level Scores
	int m_l=0;
	/**
	 * Indexed g*50+l*10+n; p_Load's largest index is 1000*50+44=50044, within the 51200 entries.
	 */
	/**
	 * Indexed by block*50 + row*10 + column in p_SavePiece.
	 */
	int m_LevScore[]=new int[51200];
	int m_chan[]=new int[33];
	int m_wlb=0;
	int m_y=0;
	int m_x=0;
	int m_WordBank[]=new int[5];
	int m_wlbyte;
	int m_DataGrab;
	int m_DataGrabImg;
	int m_r=0;
	int m_DataBuffer[]=new int[16384];
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	float m_scaleX;
	float m_scaleY;
	////////////////Mouse Stuff/////////////////////
	//0=portrait, 1=landscape
	int m_Orientation;
	int m_ScreenShake;
	int m_sprtup;
	// Draw queue: 15 floats per entry (image index or shape marker, x, y, rotation, w, h, frame, alpha, -, -, r, g, b, blend, -)
	/**
	 * Holds 2500 entries of 15 floats. m_sprtup is the next free index and moves in steps of 15.
	 */
	float m_sprt[]=new float[37500];
	int m_a=0;
	/////////////////Game Save Stuffs ///////////
	//*** 1500 = no save in progress
	int m_SaveGoop=1500;
	String m_SaveString="";
	///FRAME RATE MEASURE
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	//***Touch
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md=0;
	int m_mdAll;
	int m_mdAll2;
	/**
	 * Ten touch slots, each with a position in m_tx and m_ty. p_Touch and p_MouseIn only count a
	 * slot whose m_td value is non-zero.
	 */
	int m_td[]=new int[10];
	/**
	 * Up to ten touch points; p_ControlA ignores any point whose x is 0 or less.
	 */
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	/**
	 * Click latch: every mouse-driven action in p_Game requires it to be 0 and sets it to 1, so
	 * one press triggers at most one action in a frame. p_Game itself never sets it back to 0.
	 */
	//mouse disabled?
	int m_mdis;
	int m_mdel;
	//key disabled
	int m_kdis;
	int m_CreditsOn;
	int m_BadgesOn;
	int m_t=0;
	/**
	 * Level end and start state. 0 is normal play. Positive values count up through the completion
	 * screen, and the level advances after 160 frames. Negative values count up toward 0 during
	 * the level intro.
	 */
	int m_PlayOut;
	int m_LChan;
	c_Sound m_sfx[]=new c_Sound[100];
	int m_d=0;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R=0;
	float m_J_G=0;
	float m_J_B=0;
	//alpha set by p_Alpha
	float m_J_A=0;
	int m_J_Blend;
	/**
	 * 0 while alive. Set to 1 on contact with an object, then counted up each frame to drive the
	 * death arc, a sound at 30 and the restart after 90.
	 */
	int m_Dead;
	int m_z=0;
	float m_BarWide;
	int m_s=0;
	int m_o=0;
	/**
	 * m_BadgesScr chases m_BadgesAimScr a fraction at a time in p_BadgesBox; both are zero or
	 * negative once clamped.
	 */
	float m_BadgesScr;
	float m_BadgesAimScr;
	int m_f=0;
	float m_MenuScrollX;
	float m_MenuMomentum;
	float m_MenuScrollAim;
	int m_p=0;
	int m_PushTo;
	int m_Level;
	int m_WorldScore[]=new int[200];
	int m_u=0;
	///////////////// GAME UPDATE THINGS//////////////////
	int m_Score;
	int m_wr=0;
	int m_LevTheme;
	float m_px;
	float m_aimx;
	int m_EditMode;
	/**
	 * Index of the object selected in the editor; object number EditBit+1 in m_Obj is the one
	 * whose panel is drawn. It is clamped to 0..m_LevLong-1 at the end of every edit-mode frame.
	 */
	int m_EditBit;
	float m_aimy;
	float m_scrx;
	float m_scry;
	/**
	 * Scenery entries take 10 floats each (image, x, a 0 to 0.6 value, depth factor), indexed by
	 * entry number times 10.
	 */
	/**
	 * Scenery records of 10 floats each: [0] sprite kind (only 1 to 16 are drawn, as frame
	 * kind-1), [1] x, [2] y as a fraction of screen height, [3] the parallax factor applied to the
	 * camera offset.
	 */
	float m_Scenery[]=new float[5000];
	int m_lbo;
	int m_rbo;
	//Go to Menu
	//GAME-OVER STATE
	int m_EndofGame;
	int m_LevLong;
	/**
	 * Level objects take 50 floats each, indexed by object number times 50; p_Build fills them
	 * from 1 upward, so the block at index 0 is not written there.
	 */
	/**
	 * Object records of 50 floats, numbered 1 to m_LevLong. Fields: [0] kind, [1] x, [2] height in
	 * 32-pixel units, [3] phase angle in degrees, [4] phase speed, [5] rotation, [10] frame, [20]
	 * set once the player has leapt the object, [21] sound state 0, 1 or 2.
	 */
	float m_Obj[]=new float[5000];
	int m_LevEd_Select;
	int m_h=0;
	float m_py;
	/**
	 * Jump phase in degrees: 0 on the ground, otherwise advanced each frame until it passes 180,
	 * with m_pleap following its cosine.
	 */
	float m_pjump;
	int m_LevLeap;
	/**
	 * Level bonus: it drains by 1 per frame of active play and gains 500 for each object leapt. On
	 * the completion screen it is multiplied by m_LevSheep+1.
	 */
	int m_LevBonus;
	/**
	 * Fifty pickup slots of 10 floats each; a slot is free while its first float is 0.
	 */
	/**
	 * Fifty bonus-marker slots of 10 floats each: [0] active flag (only 1 is drawn), [1] x, [2] y,
	 * [3] remaining timer, [5] spin angle, [6] spin step.
	 */
	float m_Gets[]=new float[500];
	//piece width
	float m_pw;
	//piece height
	float m_ph;
	/**
	 * Frame counter for footstep sounds, paired with its random limit m_ptapl. When m_ptap passes
	 * the limit, both restart with a new limit.
	 */
	int m_ptap;
	int m_ptapl;
	int m_LevStarted;
	/**
	 * Vertical offset of the player from the run line. Negative values are above the floor, and 0
	 * means landed.
	 */
	float m_pleap;
	float m_pwiggle;
	float m_prun;
	//Level Progress
	int m_LevSheep;
	int m_LevSeed;
	/**
	 * 1 once the level was skipped; it selects the "Level Skipped" title and is passed to
	 * p_ScoreLevel.
	 */
	int m_Skipped;
	int m_LevScenery;
	int m_WasScenery;
	int m_i=0;
	int m_j=0;
	int m_SkipTo;
	/**
	 * Jump latch: set when a jump starts and cleared only on a frame with the jump input released,
	 * so holding the button does not chain jumps.
	 */
	int m_jdis;
	int m_GoldenMode;
	//Game update tick
	int m_GameTick;
	/**
	 * Displayed score, eased toward m_Score each frame.
	 */
	int m_ShowScore;
	//HTTP
	String m_URLData="N/A";
	c_HttpRequest m_get_req;
	int m_GotURL;
	//Menu Armed state
	int m_PausedMenu;
	//Last message effect before new loading of game
	int m_Ending;
	//string builder
	String m_bout="";
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int m_q=0;
	int m_e=0;
	/**
	 * m_credscrA is the sub-line scroll offset, kept in (-16, 0], and m_credscrB counts whole
	 * 16-pixel lines scrolled.
	 */
	float m_credscrA;
	int m_credscrB;
	int m_wlx;
	int m_wly;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * File suffix and pixel sizes follow m_J_Retina, so p_Reload must run first. Example: tier 2,
	 * "common/AGAWLogo" at 256 loads "common/AGAWLogo-hd.png" at 512x512 and records 512, 512, 1
	 * in m_imgd.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=(c_Image)null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Glyph cells load as 16x16 scaled by the tier, in 128 frames. The recorded width and height
	 * are the unscaled t_fw and t_fh, so they give character spacing rather than cell size.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload(){
		m_J_CLS_R=(float)(0);
		m_J_CLS_G=(float)(0);
		m_J_CLS_B=(float)(0);
		m_J_CLS_A=(float)(1);
		m_J_Retina=1;
		m_J_RetinaD=(float)(1);
		// More than 630 on either axis gives tier 2; more than 1230 overrides that with tier 4.
		// Example: 1280x720 has width over 1230, so tier 4 and m_J_RetinaD 0.25.
		if((int)bb_graphics.g_DeviceWidth()>630 || (int)bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=(float)(0.5);
		}
		if((int)bb_graphics.g_DeviceWidth()>1230 || (int)bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=(float)(0.25);
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * m_c walks the fields in order: 25 settings and their checksum, 8 badge words and their sum,
	 * 32 level texts, then score blocks of 25 values plus a checksum.
	 */
	public final int p_Load(){
		int t_GotA=0;
		int t_GotB=0;
		int t_sum=0;
		String t_out=bb_app.g_LoadState();
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		if(t_bits.length>25){
			for(m_n=0;m_n<=24;m_n=m_n+1){
				m_Set[m_n]=Integer.parseInt(String.valueOf(t_bits[m_n].trim()));
				t_sum=t_sum+m_Set[m_n]*m_n;
			}
			m_c+=25;
			m_v=Integer.parseInt(String.valueOf(t_bits[m_c].trim()));
			m_c+=1;
			// The settings checksum weights each value by its index: sum of Set[n]*n.
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// A mismatch restores the defaults p_OnCreate set: all zero except Set[5]=1.
			if(t_sum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				for(m_n=0;m_n<=24;m_n=m_n+1){
					m_Set[m_n]=0;
				}
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These floors apply whether or not settings loaded. Set[12] below 8 becomes 10, and
		// Set[14] below 1 becomes 64, the overscan value p_OnCreate starts with.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		bb_.g_overscan=(float)(m_Set[14]);
		if(t_bits.length>m_c+8){
			t_sum=0;
			for(m_w=0;m_w<=7;m_w=m_w+1){
				m_v=Integer.parseInt(String.valueOf(t_bits[m_c+m_w].trim()));
				// Bit b of word w becomes badge w*32+b, so 8 words cover 256 badges. Example: word
				// 1 holding 5 sets badges 32 and 34.
				for(m_b=0;m_b<=31;m_b=m_b+1){
					m_Badge[m_w*32+m_b]=(m_v >> m_b&1)!=0;
				}
				t_sum=t_sum+m_v;
			}
			m_c+=8;
			m_v=Integer.parseInt(String.valueOf(t_bits[m_c].trim()));
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				for(m_b=0;m_b<=255;m_b=m_b+1){
					m_Badge[m_b]=false;
				}
			}
		}
		// Each of the 32 entries advances m_c by one, even when absent, so the score blocks start
		// at a fixed offset.
		for(m_n=0;m_n<=31;m_n=m_n+1){
			m_LevEd_TXT[m_n]="";
			m_LevDat="";
			if(t_bits.length>m_c+1){
				if(t_bits.length>24){
					m_LevEd_TXT[m_n]=t_bits[m_c];
					m_LevDat=t_bits[m_c];
					m_w=0;
					// Finds the last 8-character group whose first character code exceeds 64. The
					// slice keeps up to that group's first 7 characters and adds a space. Example:
					// a 24-character entry with a letter only at index 8 gives w=1 and keeps 15
					// characters plus the space.
					for(m_m=0;m_m<=m_LevDat.length()/8-1;m_m=m_m+1){
						if((int)m_LevDat.charAt(m_m*8)>64){
							m_w=m_m;
						}

					}
					m_LevEd_TXT[m_n]=bb_std_lang.slice(m_LevDat,0,m_w*8+7)+" ";
				}
			}
			m_c+=1;
		}
		t_GotA=0;
		t_GotB=0;
		// Reading stops once 25 values and their checksum no longer fit after the cursor, but the
		// loop still runs all 1001 passes. Only slots n and l from 0 to 4 of each 50-wide block are
		// filled.
		for(m_g=0;m_g<=1000;m_g=m_g+1){
			if(t_bits.length>m_c+25){
				t_sum=0;
				for(m_l=0;m_l<=4;m_l=m_l+1){
					for(m_n=0;m_n<=4;m_n=m_n+1){
						m_v=Integer.parseInt(String.valueOf(t_bits[m_c].trim()));
						m_LevScore[m_g*50+m_l*10+m_n]=m_v;
						// Weight is (n+l+g%7+2)*3. Example: g=8, l=1, n=2 gives (2+1+1+2)*3=18.
						t_sum=t_sum+m_v*((m_n+m_l+m_g%7+2)*3);
						m_c+=1;
					}
				}
				if(t_sum==Integer.parseInt(String.valueOf(t_bits[m_c].trim()))){
					t_GotA+=1;
				}
				// A failed block is zeroed. t_GotA and t_GotB count valid and invalid blocks for
				// the printed summary.
				if(t_sum!=Integer.parseInt(String.valueOf(t_bits[m_c].trim()))){
					t_GotB+=1;
					for(m_l=0;m_l<=4;m_l=m_l+1){
						for(m_n=0;m_n<=4;m_n=m_n+1){
							m_LevScore[m_g*50+m_l*10+m_n]=0;
						}
					}
				}
				m_c+=1;
			}
		}
		bb_std_lang.print("Score Loaded : "+String.valueOf(t_GotA)+","+String.valueOf(t_GotB));
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		bb_.g_overscan=(float)(64);
		m_WasTheme=1;
		m_MenuPick=1;
		m_GameDifficulty=1;
		m_GameWorld=1;
		m_GotoEnd=1;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_graphics.g_DeviceWidth();
		m_J_WH=bb_graphics.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Init(32,4,4,4,4);
		}
		m_J_AX_Level=(float)(0);
		m_J_AY_Level=(float)(0);
		p_Reload();
		m_GameType=2;
		m_MenuIn=(float)(-32);
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		for(m_n=0;m_n<=14;m_n=m_n+1){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
		}
		for(m_n=0;m_n<=127;m_n=m_n+1){
			m_Badge[m_n]=false;
		}
		for(m_n=0;m_n<=18;m_n=m_n+1){
			m_but[m_n]=0;
		}
		for(m_n=0;m_n<=24;m_n=m_n+1){
			m_Set[m_n]=0;
		}
		m_Set[5]=1;
		for(m_n=0;m_n<=30;m_n=m_n+1){
			m_High[m_n]=0;
		}
		p_Load();
		// Channel table starts as the identity map, 0 to 32.
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	/**
	 * Each call draws the next frame of image 85, advancing m_wlb, and reads back a 64x64 block.
	 * Each row of 64 pixels yields 32 words, appended to m_WordBank at m_wlbyte.
	 */
	public final int p_Loader_WordList(){
		bb_graphics.g_Cls(0,0,0);
		int[] t_PixelArray=new int[64*64];
		bb_graphics.g_SetColor(255,255,255);
		bb_std_lang.print("Loading WordList "+String.valueOf(m_wlb));
		bb_graphics.g_DrawImage(m_img[85],(float)(32),(float)(32),m_wlb-1);
		m_wlb+=1;
		bb_graphics.g_ReadPixels(t_PixelArray,0,0,64,64,0,0);
		for(m_y=0;m_y<=63;m_y=m_y+1){
			for(m_x=0;m_x<=31;m_x=m_x+1){
				// each pixel pair packs six 5-bit channels into one word
				int t_ba=t_PixelArray[m_y*64+m_x*2];
				int t_bb=t_PixelArray[m_y*64+m_x*2+1];
				m_v=0;
				m_w=0;
				// Each byte is rounded to fifths of its range by adding 4 and dividing by 8.
				// Example: 100 becomes 104/8 = 13. The masks use 255<<8 and 255<<16 because the
				// shift binds tighter than &.
				m_v=(int)((double)Math.floor((double)((((t_ba&255)>>0)+4)/8)));
				m_w=m_w+(m_v<<0);
				m_v=(int)((double)Math.floor((double)((((t_ba&255<<8)>>8)+4)/8)));
				m_w=m_w+(m_v<<5);
				m_v=(int)((double)Math.floor((double)((((t_ba&255<<16)>>16)+4)/8)));
				m_w=m_w+(m_v<<10);
				m_v=(int)((double)Math.floor((double)((((t_bb&255)>>0)+4)/8)));
				m_w=m_w+(m_v<<15);
				m_v=(int)((double)Math.floor((double)((((t_bb&255<<8)>>8)+4)/8)));
				m_w=m_w+(m_v<<20);
				m_v=(int)((double)Math.floor((double)((((t_bb&255<<16)>>16)+4)/8)));
				m_w=m_w+(m_v<<25);
				m_WordBank[m_wlbyte]=m_w;
				m_wlbyte+=1;
			}
		}
		bb_graphics.g_Cls(0,0,0);
		return 0;
	}
	/**
	 * Clears and fills the area with near-black red (1,0,0), draws the frame over it, then stores
	 * each pixel's rounded red, green and blue in a 4-int stride. 64*64*4 exactly fills
	 * m_DataBuffer, and the fourth slot of each stride is not written.
	 */
	public final int p_GrabImageData(int t_fimg,int t_fframe){
		bb_std_lang.print("Loading Image Data "+String.valueOf(t_fimg)+":"+String.valueOf(t_fframe));
		bb_graphics.g_Cls(1,0,0);
		bb_graphics.g_SetAlpha(1);
		bb_graphics.g_SetColor(1,0,0);
		bb_graphics.g_DrawRect((float)(0),(float)(0),(float)(64),(float)(64));
		bb_graphics.g_SetColor(255,255,255);
		bb_graphics.g_DrawImage(m_img[t_fimg],(float)(0),(float)(0),t_fframe-1);
		int[] t_PixelArray=new int[64*64];
		bb_graphics.g_ReadPixels(t_PixelArray,0,0,64,64,0,0);
		for(int t_x=0;t_x<=63;t_x=t_x+1){
			for(int t_y=0;t_y<=63;t_y=t_y+1){
				int t_argb=t_PixelArray[t_x+t_y*64];
				m_r=(int)((double)Math.floor((double)((((t_argb&255<<16)>>16)+4)/8)));
				m_g=(int)((double)Math.floor((double)((((t_argb&255<<8)>>8)+4)/8)));
				m_b=(int)((double)Math.floor((double)(((t_argb&255<<0)+4)/8)));
				m_DataBuffer[(t_x+t_y*64)*4]=m_r;
				m_DataBuffer[(t_x+t_y*64)*4+1]=m_g;
				m_DataBuffer[(t_x+t_y*64)*4+2]=m_b;
			}
		}
		bb_graphics.g_Cls(1,0,0);
		return 0;
	}

	/*
	 * Queues 2D draw commands in a flat float array, then replays them each render after clearing the
	 * screen. The replay applies one uniform scale from device size against the raw screen size, plus
	 * overscan and a screen-shake offset. Draw calls copy the current colour, alpha, scale and
	 * rotation into each queue entry, and CLS2D empties the queue and resets that state. Input checks
	 * merge keyboard, joystick, stick and on-screen button flags into one yes/no per function code,
	 * using a narrower key set when iCade mode is on. Suspend and resume set the pause state from the
	 * game mode and change the update rate, and suspend also builds the save string.
	 */
	@Override
	public final int p_OnRender(){
		float t_plx;
		float t_ply;
		float t_o2;
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		// Image grabbing is deferred to render time, then both fields are zeroed so each request
		// runs once.
		if(m_DataGrab>0){
			p_GrabImageData(m_DataGrabImg,m_DataGrab);
			m_DataGrab=0;
			m_DataGrabImg=0;
		}
		// The guard avoids dividing by zero when two renders fall in the same millisecond; a 16 ms
		// gap gives 1000/16 = 62 in integer maths.
		if((bb_app.g_Millisecs()-m_lmsr)>0){
			m_fpsr=(1000/(bb_app.g_Millisecs()-m_lmsr));
		}
		// Integer moving average weighting the old value nine to one, e.g. old 60 and new 62 give
		// (540+62)/10 = 60 after truncation.
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The clear rectangle reaches one pixel past every edge, in the clear colour and alpha set
		// by CLS2D.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(int)(bb_graphics.g_DeviceWidth()+2),(int)(bb_graphics.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A change in device size sets J_Loader to 1 and records the new size, so this fires once
		// per change.
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW = bb_graphics.g_DeviceWidth();
			m_J_WH = bb_graphics.g_DeviceHeight();
		}
		m_scaleX=(bb_graphics.g_DeviceWidth()-bb_.g_overscan*2.0f)/(float)(bb_.g_rawscrw);
		m_scaleY=(bb_graphics.g_DeviceHeight()-bb_.g_overscan*2.0f)/(float)(bb_.g_rawscrh);
		float t_rscaleX=bb_graphics.g_DeviceWidth()/(float)(bb_.g_rawscrw);
		float t_rscaleY=bb_graphics.g_DeviceHeight()/(float)(bb_.g_rawscrh);
		// Pick the axis whose scale governs the uniform scaling
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// For a 1280x720 device, a 640x480 raw screen and no overscan, scaleX is 2 and scaleY is
		// 1.5, so r ends as 1. Both scales become 2, and jscr becomes 640x360.
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=bb_graphics.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=bb_graphics.g_DeviceHeight()/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=bb_graphics.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=bb_graphics.g_DeviceHeight()/t_rscaleX;
		}
		// Orientation is 0 only when the scaled height exceeds the width; a square screen counts
		// as 1.
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		t_plx=0.0f;
		t_ply=0.0f;
		// With ScreenShake 3 the offsets fall in -6..6 on each axis, and the count then drops to
		// 2, so shaking fades out one step per render.
		if(m_ScreenShake>0){
			t_plx = bb_random.g_Rnd2((float)(-m_ScreenShake)*2.0f,(float)(m_ScreenShake)*2.0f);
			t_ply = bb_random.g_Rnd2((float)(-m_ScreenShake)*2.0f,(float)(m_ScreenShake)*2.0f);
			m_ScreenShake-=1;
		}
		// The vertical overscan is the horizontal overscan times height/width; for 1280x720 and
		// overscan 10 it is 5.625.
		t_o2=(float)(bb_graphics.g_DeviceHeight())/(float)(bb_graphics.g_DeviceWidth());
		t_o2=t_o2*bb_.g_overscan;
		
		if(m_sprtup>0){
			// m_sprtup counts floats in use, so the last entry starts at m_sprtup-15.
			for(m_n=0;m_n<=m_sprtup-15;m_n+=15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				// -3717 rectangle, -3716 ellipse, -3715 line, otherwise an image index
				if(m_sprt[m_n]==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan+t_plx,m_sprt[m_n+2]*m_scaleY+t_o2+t_ply,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else if(m_sprt[m_n]==-3716.0f){
					bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan+t_plx,m_sprt[m_n+2]*m_scaleY+t_o2+t_ply,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else if(m_sprt[m_n]==-3715.0f){
					// For lines, slots 4 and 5 hold the end point, which is placed exactly like
					// the start point.
					bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan+t_plx,m_sprt[m_n+2]*m_scaleY+t_o2+t_ply,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan+t_plx,m_sprt[m_n+5]*m_scaleY+t_o2+t_ply);
				}else{
					// Image size is multiplied by J_RetinaD; slot 3 gives rotation and slot 6 the
					// frame. Negative values other than the three markers draw nothing.
					if(m_sprt[m_n]>-1.0f){
						if(m_img[(int)(m_sprt[m_n])]!=null){
							bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan+t_plx,m_sprt[m_n+2]*m_scaleY+t_o2+t_ply,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Mode 1 turns on the keyboard and drains queued characters, so earlier presses are not read
	 * as input. Mode 0 clears on-screen buttons 0..18 but leaves button 19 set. Any other value
	 * does nothing.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drain pending key characters
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			for(m_n=0;m_n<=18;m_n+=1){
				m_but[m_n]=0;
			}
		}
		return 0;
	}
	/**
	 * The output is 25 settings, a weighted sum of settings, eight badge words, their sum, then 32
	 * level-editor strings, each followed by '|'. With Set[1]=2, Set[3]=1 and the rest 0, the
	 * first sum is 2*1+1*3 = 5; Set[0] adds nothing to it.
	 */
	public final int p_Save(){
		String t_out;
		int t_sum;
		t_out="";
		t_sum=0;
		for(m_n=0;m_n<=24;m_n+=1){
			t_out=t_out+String.valueOf(m_Set[m_n])+"|";
			t_sum=t_sum+m_Set[m_n]*m_n;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// Pack the 256 badges into eight 32-bit words
		for(m_w=0;m_w<=7;m_w+=1){
			m_v=0;
			for(m_b=0;m_b<=31;m_b+=1){
				// Bit b of word w is badge w*32+b, so badge 31 of a word makes that int negative.
				m_v=m_v+(((m_Badge[m_w*32+m_b])?1:0)<<m_b);
			}
			t_out=t_out+String.valueOf(m_v)+"|";
			t_sum=t_sum+m_v;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		for(m_n=0;m_n<=31;m_n+=1){
			t_out=t_out+m_LevEd_TXT[m_n]+"|";
		}
		// Nothing is written to storage here; only the string and the -1 marker are set.
		m_SaveGoop=-1;
		m_SaveString=t_out;
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	
	public final float p_StickY(int t_fStick,int t_fController){
		return bb_input.g_JoyY(t_fStick,t_fController);
	}
	public final float p_StickX(int t_fStick,int t_fController){
		return bb_input.g_JoyX(t_fStick,t_fController);
	}
	/**
	 * Codes 0, 3, 5 and 8 are up, left, right and down (arrows or WASD), and 10 to 15 are action
	 * buttons. In the stick tests && binds tighter than ||, so the 0.4 stick threshold counts only
	 * when t_fAllowStick is 1. Unknown codes return 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(bb_.g_iCadeControls==0){
			if(t_fn==0){
				if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
					return 1;
				}
			}else if(t_fn==3){
				if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
					return 1;
				}
			}else if(t_fn==5){
				if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
					return 1;
				}
			}else if(t_fn==8){
				if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
					return 1;
				}
			}else if(t_fn==10){
				if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
					return 1;
				}
			}else if(t_fn==11){
				if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
					return 1;
				}
			}else if(t_fn==12){
				if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
					return 1;
				}
			}else if(t_fn==13){
				if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
					return 1;
				}
			}else if(t_fn==14){
				if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
					return 1;
				}
			}else if(t_fn==15){
				if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
					return 1;
				}
			}else if(t_fn==99){
				// Code 99 returns the raw on-screen button 19 value here rather than 1.
				return m_but[19];
			}
		}
		// iCade mode drops letter keys and sticks. Code 99 instead accepts Escape, Delete,
		// Backspace, joystick buttons 6, 7 and 14, or on-screen buttons 16, 17 and 19.
		if(bb_.g_iCadeControls==1){
			if(t_fn==0){
				if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
					return 1;
				}
			}else if(t_fn==3){
				if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
					return 1;
				}
			}else if(t_fn==5){
				if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
					return 1;
				}
			}else if(t_fn==8){
				if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
					return 1;
				}
			}else if(t_fn==10){
				if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
					return 1;
				}
			}else if(t_fn==11){
				if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
					return 1;
				}
			}else if(t_fn==12){
				if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
					return 1;
				}
			}else if(t_fn==13){
				if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
					return 1;
				}
			}else if(t_fn==14){
				if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
					return 1;
				}
			}else if(t_fn==15){
				if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
					return 1;
				}
			}else if(t_fn==99){
				if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
					return 1;
				}
			}
		}
		return 0;
	}
	/**
	 * Sounds play only when Set[5] is 1 or 2. Channels rotate through m_chan[0..23], for example
	 * 23 then 0, and each reuse stops whatever that channel was playing.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	public final int p_ResetDraw(){
		m_J_Scale_X = 1.0f;
		m_J_Scale_Y = 1.0f;
		m_J_Rot = 0.0f;
		m_J_R = 255.0f;
		m_J_G = 255.0f;
		m_J_B = 255.0f;
		m_J_A = 1.0f;
		m_J_Blend = 1;
		return 0;
	}
	/**
	 * An t_fr of -3717 or below keeps the previous clear colour; the draw state is reset and the
	 * queue emptied either way.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		if(t_fr>-3717.0f){
			m_J_CLS_R = t_fr;
			m_J_CLS_G = t_fg;
			m_J_CLS_B = t_fb;
			m_J_CLS_A = t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Passing -3717 or below as t_fy gives a uniform scale of t_fx on both axes.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X = t_fx;
		m_J_Scale_Y = t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y = t_fy;
		}
		return 0;
	}
	/**
	 * The array holds 2500 entries of 15 floats; once m_sprtup reaches 37485 further draws are
	 * dropped silently. Slots 8, 9 and 14 are not written.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		if(m_sprtup<37485){
			m_sprt[(m_sprtup)] = (float)(t_fi);
			m_sprt[(m_sprtup+1)] = t_fx;
			m_sprt[(m_sprtup+2)] = t_fy;
			m_sprt[(m_sprtup+6)] = t_ff;
			m_sprt[(m_sprtup+4)] = m_J_Scale_X;
			m_sprt[(m_sprtup+5)] = m_J_Scale_Y;
			m_sprt[(m_sprtup+3)] = m_J_Rot;
			m_sprt[(m_sprtup+7)] = m_J_A;
			m_sprt[(m_sprtup+10)] = m_J_R;
			m_sprt[(m_sprtup+11)] = m_J_G;
			m_sprt[(m_sprtup+12)] = m_J_B;
			m_sprt[(m_sprtup+13)] = (float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * An alpha of -3717 or below leaves the current alpha unchanged while still setting the
	 * colour.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R = t_fr;
		m_J_G = t_fg;
		m_J_B = t_fb;
		if(t_fa>-3717.0f){
			m_J_A = t_fa;
		}
		return 0;
	}
	/**
	 * Width and height are stored as given, without J_Scale, and the frame slot is set to 0.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			m_sprt[(m_sprtup)] = -3717.0f;
			m_sprt[(m_sprtup+1)] = t_fx;
			m_sprt[(m_sprtup+2)] = t_fy;
			m_sprt[(m_sprtup+6)] = 0.0f;
			m_sprt[(m_sprtup+4)] = t_fw;
			m_sprt[(m_sprtup+5)] = t_fh;
			m_sprt[(m_sprtup+3)] = m_J_Rot;
			m_sprt[(m_sprtup+7)] = m_J_A;
			m_sprt[(m_sprtup+10)] = m_J_R;
			m_sprt[(m_sprtup+11)] = m_J_G;
			m_sprt[(m_sprtup+12)] = m_J_B;
			m_sprt[(m_sprtup+13)] = (float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}

	/*
	 * Draws the game's sprites, text, buttons and curtain transitions and tests touch input, on a
	 * class that also implements an HTTP request-completion callback. The drawing methods queue work
	 * either by writing 15-float entries into m_sprt at index m_sprtup or through p_DrawImg, p_Rect
	 * and p_SetCol. Each queued entry copies the current rotation, colour, alpha and blend fields, so
	 * those must be set before the draw call. Hit tests compare the ten touch slots in m_td, m_tx and
	 * m_ty against rectangles or image bounds taken from m_imgd. m_n, m_x, m_y, m_z and m_o are shared
	 * scratch fields, so a call can overwrite values another method left there.
	 */

	// Queues a line as a 15-float entry in the sprite buffer.
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
		// 37485 + 15 = 37500, so the entry always fits. When the buffer is full the line is
		// dropped without any signal, and the method still returns 0.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3715.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=.0f;
			// The end point goes in slots 4 and 5, the places other entries would use for size.
			// p_Stick passes the target point here.
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			// The draw state is copied at queue time, so a later p_SetCol does not change a line
			// that is already queued.
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}

	/**
	 * Skipped unless fx is within 256 px past either horizontal screen edge. The style picks a bar
	 * or line that is drawn first so the image sits on top: 1 runs down to the bottom edge, 2 up
	 * to the top, 3 is a half-alpha black line from (fx+offset, top) to the image, 4 runs to the
	 * left edge and 5 to the right. Any other style draws only the image.
	 */
	public final int p_Stick(int t_fimg,float t_fx,float t_fy,int t_fframe,int t_fstyle,float t_foffset){
		if(t_fx>-256.0f && t_fx<bb_.g_jscrw+256.0f){
			// Bars run os pixels past the screen edge. For example, an overscan of 20 gives 30.
			int t_os=(int)(bb_.g_overscan+10.0f);
			if(t_fstyle==1){
				p_SetCol(.0f,.0f,60.0f,-3717.0f);
				// A 5-px bar centred on fx, from fy down to os past the bottom. With jscrh 480, fy
				// 300 and os 30, the height is 210.
				p_Rect(t_fx-2.0f,t_fy,5.0f,bb_.g_jscrh-t_fy+(float)(t_os));
			}
			if(t_fstyle==2){
				p_SetCol(60.0f,.0f,.0f,-3717.0f);
				p_Rect(t_fx,(float)(-t_os),1.0f,(float)(t_os)+t_fy);
			}
			if(t_fstyle==3){
				p_SetCol(.0f,.0f,.0f,.5f);
				p_Line(t_fx+t_foffset,(float)(-t_os),t_fx,t_fy);
			}
			if(t_fstyle==4){
				p_SetCol(.0f,60.0f,.0f,-3717.0f);
				p_Rect((float)(-t_os),t_fy-2.0f,(float)(t_os)+t_fx,5.0f);
			}
			if(t_fstyle==5){
				p_SetCol(.0f,60.0f,.0f,-3717.0f);
				p_Rect(t_fx,t_fy-2.0f,bb_.g_jscrw-t_fx+(float)(t_os),5.0f);
			}
			// Resets to opaque white so the image is not tinted by the bar colour.
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_DrawImg(t_fimg,t_fx,t_fy,(float)(t_fframe));
		}
		return 0;
	}

	/**
	 * Does nothing when m_PlayOut + m_Dead is 0. Otherwise, as |z| falls below 90, the two side
	 * halves of image 8 slide apart and narrow. For z = 60: m_x = 180, scale x = 4 - 30/40 = 3.25,
	 * and the halves are centred at screenw/2 ± 436. At |z| of 90 or more they sit at ±256 with
	 * scale 4.
	 */
	public final int p_Curtains(){
		p_ResetDraw();
		m_z=m_PlayOut+m_Dead;
		if(m_z!=0){
			m_x=0;
			float t_fx=4.0f;
			if(bb_math.g_Abs(m_z)<90){
				m_x=(90-bb_math.g_Abs(m_z))*6;
				t_fx=4.0f-(float)(90-bb_math.g_Abs(m_z))/40.0f;
			}
			p_SetSize(t_fx,4.0f);
			p_DrawImg(8,bb_.g_jscrw/2.0f-(float)((m_x+256)),bb_.g_jscrh/2.0f,.0f);
			p_DrawImg(8,bb_.g_jscrw/2.0f+(float)((m_x+256)),bb_.g_jscrh/2.0f,.0f);
			p_SetSize(4.0f,-3717.0f);
			m_y=0;
			// The top pieces rise once |z| < 30. For z = 10: m_y = 160, so they are drawn at y =
			// -352.
			if(bb_math.g_Abs(m_z)<30){
				m_y=(30-bb_math.g_Abs(m_z))*8;
			}
			p_DrawImg(8,bb_.g_jscrw/2.0f-256.0f,(float)(-(m_y+192)),.0f);
			p_DrawImg(8,bb_.g_jscrw/2.0f+256.0f,(float)(-(m_y+192)),.0f);
			// m_y is reused here for a drop-in stick (image 98, style 1) at screen centre. It is
			// offset by |PlayOut+90|*16 below -90, by (PlayOut+30)*16 above -30, and by 0 from -90
			// to -30. For example, PlayOut -100 gives 160 and PlayOut -10 gives 320.
			if(m_PlayOut<0){
				m_y=0;
				if(m_PlayOut<-90){
					m_y=bb_math.g_Abs(m_PlayOut+90)*16;
				}
				if(m_PlayOut>-30){
					m_y=(m_PlayOut+30)*16;
				}
				p_SetSize(1.0f,-3717.0f);
				float t_fx2=bb_.g_jscrw/2.0f;
				float t_fy=bb_.g_jscrh/2.0f;
				p_Stick(98,t_fx2,t_fy+(float)(m_y),0,1,.0f);
			}
		}
		return 0;
	}

	/**
	 * Draws the image, then returns 1 (also left in m_o) if any touch slot lies strictly inside a
	 * box centred on (fx,fy). The box is the image size times m_J_RetinaD and the scale, and
	 * m_mdAll must be positive. Width 64, RetinaD 2 and ScaleX 1 give the range fx-64 to fx+64.
	 * The per-slot m_td flags are not read here.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		this.m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_tx[t_fn]>t_fx-((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X)*.5f && m_tx[t_fn]<((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X)*.5f+t_fx && m_ty[t_fn]>t_fy-((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y)*.5f && m_ty[t_fn]<((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y)*.5f+t_fy){
				if(m_mdAll>0){
					this.m_o=1;
				}
			}
		}
		return this.m_o;
	}

	/**
	 * Draws each character as frame (code - 32) of the m_J_Font image, stepping one glyph width
	 * along the rotated baseline. At rotation 0, 5 glyphs 10 wide with fc 1 start at fx-20 and end
	 * at fx+20, so fc 1 centres the text and fc 0 starts it at fx.
	 */
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
		int t_fl=0;
		float t_fcx=t_fc;
		// After the decrement, fcy 1 gives no vertical shift. At rotation 0, fcy 0 moves the text
		// down by half a glyph height.
		t_fcy=t_fcy-1.0f;
		float t_fox=t_fx+(float)Math.sin(bb_std_lang.D2R*(-m_J_Rot-90.0f))*((float)(m_imgd[m_J_Font*3])*m_J_Scale_X*(float)(t_ftxt.length()-1))*(t_fcx/2.0f);
		float t_foy=t_fy-(float)Math.cos(bb_std_lang.D2R*(-m_J_Rot-90.0f))*((float)(m_imgd[m_J_Font*3])*m_J_Scale_X*(float)(t_ftxt.length()-1))*(t_fcx/2.0f);
		t_fox=t_fox+(float)Math.sin(bb_std_lang.D2R*(-m_J_Rot))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
		t_foy=t_foy-(float)Math.cos(bb_std_lang.D2R*(-m_J_Rot))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
		float t_fsx=t_fox;
		float t_fsy=t_foy;
		for(int t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
			// Space becomes frame 0, which the check below skips. Spaces still advance the pen.
			int t_fv=(int)(t_ftxt.charAt(t_fn))-32;
			// The two characters backslash and 'n' start a new line. The 'n' is skipped and fv is
			// set to -32 so nothing is drawn or advanced. The pen returns to the start point plus
			// fl line heights along rotation+180, which is downward at rotation 0.
			if(t_ftxt.charAt(t_fn)=='\\' && t_fn+1<t_ftxt.length() && t_ftxt.charAt(t_fn+1)=='n'){
				t_fn+=1;
				t_fv=-32;
				t_fl+=1;
				t_fox=t_fsx+(float)Math.sin(bb_std_lang.D2R*(-m_J_Rot+180.0f))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y*(float)(t_fl));
				t_foy=t_fsy-(float)Math.cos(bb_std_lang.D2R*(-m_J_Rot+180.0f))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y*(float)(t_fl));
			}
			// Only character codes 33 to 159 are drawn. Every character except a line break still
			// advances the pen.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font,t_fox,t_foy,(float)(t_fv));
			}
			if(t_fv>-32){
				t_fox=t_fox+(float)Math.sin(bb_std_lang.D2R*(-m_J_Rot+90.0f))*((float)(m_imgd[m_J_Font*3])*m_J_Scale_X);
				t_foy=t_foy-(float)Math.cos(bb_std_lang.D2R*(-m_J_Rot+90.0f))*((float)(m_imgd[m_J_Font*3])*m_J_Scale_X);
			}
		}
		return 0;
	}

	/**
	 * Draws the rectangle, then returns 1 if any active touch slot is strictly inside it, with
	 * edges excluded. The loop uses the shared field m_n as its counter.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(m_n=0;m_n<=9;m_n=m_n+1){
			if(m_td[m_n]!=0 && m_tx[m_n]>t_fx && m_ty[m_n]>t_fy && m_tx[m_n]<t_fx+t_fw && m_ty[m_n]<t_fy+t_fh){
				t_fo=1;
			}
		}
		return t_fo;
	}

	/**
	 * Layers 1 and 2 set m_r, m_g and m_b from the theme and return 0. Themes outside 1 to 20 get
	 * the same colour as theme 1 on that layer. Layer 3 leaves the colours alone and returns a
	 * number: themes 1 to 4 map to 1 to 4, theme 10 maps to 5, and every other theme maps to 1.
	 * Any other layer changes nothing and returns 0.
	 */
	public final int p_LevInk(int t_fTheme,int t_fLayer){
		int t_fol=0;
		if(t_fLayer==1){
			if(t_fTheme==1){
				m_r=0;
			}else{
				if(t_fTheme==2){
					m_r=0;
				}else{
					if(t_fTheme==3){
						m_r=80;
					}else{
						if(t_fTheme==4){
							m_r=60;
						}else{
							if(t_fTheme==5){
								m_r=80;
							}else{
								if(t_fTheme==6){
									m_r=40;
								}else{
									if(t_fTheme==7){
										m_r=140;
									}else{
										if(t_fTheme==8){
											m_r=40;
										}else{
											if(t_fTheme==9){
												m_r=100;
											}else{
												if(t_fTheme==10){
													m_r=180;
												}else{
													if(t_fTheme==11){
														m_r=0;
													}else{
														if(t_fTheme==12){
															m_r=240;
														}else{
															if(t_fTheme==13){
																m_r=180;
															}else{
																if(t_fTheme==14){
																	m_r=80;
																}else{
																	if(t_fTheme==15){
																		m_r=0;
																	}else{
																		if(t_fTheme==16){
																			m_r=80;
																		}else{
																			if(t_fTheme==17){
																				m_r=100;
																			}else{
																				if(t_fTheme==18){
																					m_r=80;
																				}else{
																					if(t_fTheme==19){
																						m_r=80;
																					}else{
																						if(t_fTheme==20){
																							m_r=0;
																						}else{
																							m_r=0;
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
			// Green for layer 1. For example, LevInk(7,1) ends with r 140, g 180, b 240.
			if(t_fTheme==1){
				m_g=130;
			}else{
				if(t_fTheme==2){
					m_g=40;
				}else{
					if(t_fTheme==3){
						m_g=60;
					}else{
						if(t_fTheme==4){
							m_g=120;
						}else{
							if(t_fTheme==5){
								m_g=150;
							}else{
								if(t_fTheme==6){
									m_g=180;
								}else{
									if(t_fTheme==7){
										m_g=180;
									}else{
										if(t_fTheme==8){
											m_g=60;
										}else{
											if(t_fTheme==9){
												m_g=0;
											}else{
												if(t_fTheme==10){
													m_g=110;
												}else{
													if(t_fTheme==11){
														m_g=0;
													}else{
														if(t_fTheme==12){
															m_g=180;
														}else{
															if(t_fTheme==13){
																m_g=100;
															}else{
																if(t_fTheme==14){
																	m_g=180;
																}else{
																	if(t_fTheme==15){
																		m_g=60;
																	}else{
																		if(t_fTheme==16){
																			m_g=80;
																		}else{
																			if(t_fTheme==17){
																				m_g=100;
																			}else{
																				if(t_fTheme==18){
																					m_g=180;
																				}else{
																					if(t_fTheme==19){
																						m_g=0;
																					}else{
																						if(t_fTheme==20){
																							m_g=0;
																						}else{
																							m_g=130;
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
			// Blue for layer 1. The default of 200 matches theme 1.
			if(t_fTheme==1){
				m_b=200;
			}else{
				if(t_fTheme==2){
					m_b=80;
				}else{
					if(t_fTheme==3){
						m_b=60;
					}else{
						if(t_fTheme==4){
							m_b=180;
						}else{
							if(t_fTheme==5){
								m_b=200;
							}else{
								if(t_fTheme==6){
									m_b=40;
								}else{
									if(t_fTheme==7){
										m_b=240;
									}else{
										if(t_fTheme==8){
											m_b=80;
										}else{
											if(t_fTheme==9){
												m_b=100;
											}else{
												if(t_fTheme==10){
													m_b=0;
												}else{
													if(t_fTheme==11){
														m_b=80;
													}else{
														if(t_fTheme==12){
															m_b=140;
														}else{
															if(t_fTheme==13){
																m_b=0;
															}else{
																if(t_fTheme==14){
																	m_b=180;
																}else{
																	if(t_fTheme==15){
																		m_b=0;
																	}else{
																		if(t_fTheme==16){
																			m_b=0;
																		}else{
																			if(t_fTheme==17){
																				m_b=180;
																			}else{
																				if(t_fTheme==18){
																					m_b=80;
																				}else{
																					if(t_fTheme==19){
																						m_b=0;
																					}else{
																						if(t_fTheme==20){
																							m_b=0;
																						}else{
																							m_b=200;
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
		}else{
			// Layer 2 colours. For example, theme 5 gives r 220, g 220, b 80.
			if(t_fLayer==2){
				if(t_fTheme==1){
					m_r=0;
				}else{
					if(t_fTheme==2){
						m_r=0;
					}else{
						if(t_fTheme==3){
							m_r=80;
						}else{
							if(t_fTheme==4){
								m_r=40;
							}else{
								if(t_fTheme==5){
									m_r=220;
								}else{
									if(t_fTheme==6){
										m_r=0;
									}else{
										if(t_fTheme==7){
											m_r=180;
										}else{
											if(t_fTheme==8){
												m_r=20;
											}else{
												if(t_fTheme==9){
													m_r=180;
												}else{
													if(t_fTheme==10){
														m_r=220;
													}else{
														if(t_fTheme==11){
															m_r=0;
														}else{
															if(t_fTheme==12){
																m_r=0;
															}else{
																if(t_fTheme==13){
																	m_r=120;
																}else{
																	if(t_fTheme==14){
																		m_r=40;
																	}else{
																		if(t_fTheme==15){
																			m_r=0;
																		}else{
																			if(t_fTheme==16){
																				m_r=100;
																			}else{
																				if(t_fTheme==17){
																					m_r=100;
																				}else{
																					if(t_fTheme==18){
																						m_r=200;
																					}else{
																						if(t_fTheme==19){
																							m_r=200;
																						}else{
																							if(t_fTheme==20){
																								m_r=200;
																							}else{
																								m_r=0;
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
				if(t_fTheme==1){
					m_g=140;
				}else{
					if(t_fTheme==2){
						m_g=80;
					}else{
						if(t_fTheme==3){
							m_g=10;
						}else{
							if(t_fTheme==4){
								m_g=160;
							}else{
								if(t_fTheme==5){
									m_g=220;
								}else{
									if(t_fTheme==6){
										m_g=100;
									}else{
										if(t_fTheme==7){
											m_g=0;
										}else{
											if(t_fTheme==8){
												m_g=35;
											}else{
												if(t_fTheme==9){
													m_g=0;
												}else{
													if(t_fTheme==10){
														m_g=220;
													}else{
														if(t_fTheme==11){
															m_g=0;
														}else{
															if(t_fTheme==12){
																m_g=0;
															}else{
																if(t_fTheme==13){
																	m_g=0;
																}else{
																	if(t_fTheme==14){
																		m_g=40;
																	}else{
																		if(t_fTheme==15){
																			m_g=30;
																		}else{
																			if(t_fTheme==16){
																				m_g=100;
																			}else{
																				if(t_fTheme==17){
																					m_g=180;
																				}else{
																					if(t_fTheme==18){
																						m_g=200;
																					}else{
																						if(t_fTheme==19){
																							m_g=0;
																						}else{
																							if(t_fTheme==20){
																								m_g=200;
																							}else{
																								m_g=140;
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
				// Blue for layer 2. The default of 0 matches theme 1.
				if(t_fTheme==1){
					m_b=0;
				}else{
					if(t_fTheme==2){
						m_b=0;
					}else{
						if(t_fTheme==3){
							m_b=10;
						}else{
							if(t_fTheme==4){
								m_b=200;
							}else{
								if(t_fTheme==5){
									m_b=80;
								}else{
									if(t_fTheme==6){
										m_b=0;
									}else{
										if(t_fTheme==7){
											m_b=0;
										}else{
											if(t_fTheme==8){
												m_b=50;
											}else{
												if(t_fTheme==9){
													m_b=180;
												}else{
													if(t_fTheme==10){
														m_b=80;
													}else{
														if(t_fTheme==11){
															m_b=40;
														}else{
															if(t_fTheme==12){
																m_b=180;
															}else{
																if(t_fTheme==13){
																	m_b=0;
																}else{
																	if(t_fTheme==14){
																		m_b=180;
																	}else{
																		if(t_fTheme==15){
																			m_b=0;
																		}else{
																			if(t_fTheme==16){
																				m_b=20;
																			}else{
																				if(t_fTheme==17){
																					m_b=100;
																				}else{
																					if(t_fTheme==18){
																						m_b=40;
																					}else{
																						if(t_fTheme==19){
																							m_b=0;
																						}else{
																							if(t_fTheme==20){
																								m_b=200;
																							}else{
																								m_b=0;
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
			}else{
				// Layer 3 returns a value instead of setting colours. Theme 5 and the default case
				// both give 1.
				if(t_fLayer==3){
					if(t_fTheme==1){
						t_fol=1;
					}else{
						if(t_fTheme==2){
							t_fol=2;
						}else{
							if(t_fTheme==3){
								t_fol=3;
							}else{
								if(t_fTheme==4){
									t_fol=4;
								}else{
									if(t_fTheme==5){
										t_fol=1;
									}else{
										if(t_fTheme==10){
											t_fol=5;
										}else{
											t_fol=1;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fol;
	}

	/**
	 * Builds fd+1 copies of txt, appends fn in decimal, and returns bb_std_lang.slice with start
	 * -fd. rstr(7,3,"0") builds "00007" before slicing. If fd is below 1, one copy is used. The
	 * loop overwrites the shared m_n.
	 */
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout=t_ftxt;
		for(m_n=1;m_n<=t_fd;m_n=m_n+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}

	/**
	 * Uses the same strict-inside test as p_Touch but draws nothing and uses a local counter, so
	 * m_n is left unchanged.
	 */
	public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx && m_ty[t_fn]>t_fy && m_tx[t_fn]<t_fx+t_fw && m_ty[t_fn]<t_fy+t_fh){
				t_fo=1;
			}
		}
		return t_fo;
	}

	/*
	 * Runs the front end: p_Menu plays a 190-frame intro and, once it ends, calls p_WorldSelector each
	 * frame to draw and drive the world selector. The selector reads per-level records from m_LevScore
	 * and moves m_MenuPick by key or mouse. It sets m_GameMode to 11 when an open level is chosen.
	 * p_LoadMenu files m_Score into ranked and recent tables in m_High, then saves. p_Oval queues draw
	 * records in m_sprt using the m_J_* colour state, and p_WaitStart draws a start screen that sets
	 * m_GameMode to 1 on a press near the centre.
	 */
	
	/**
	 * Handles one frame of the world selector, which p_Menu calls only after its intro count
	 * reaches 190; m_MenuScrollX, m_MenuScrollAim, m_MenuMomentum and m_MenuPick carry over
	 * between frames.
	 */
	public final int p_WorldSelector(){
		this.m_BarWide=140.0F;
		if((this.m_kdis)==0 && (this.m_mdis)==0 && p_PlayKey(99,1,0)!=0){
			bb_std_lang.error("");
		}
		this.p_SetSize(2.0F,-3717.0F);
		this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
		// m_s first picks the sound button's frame, 4 or 5 when m_Set[5] is zero; further down it
		// is reused as the flag that starts the picked level.
		this.m_s=4;
		if((this.m_Set[5])==0){
			this.m_s=5;
		}
		this.m_x=(int)(32.0F+(float)(this.m_MenuIn)*4.0F);
		this.m_y=(int)((float)bb_.g_jscrh/2.0F);
		// The button sits 128 pixels in from the right edge, and its y drops 4 pixels per unit of
		// m_MenuIn, so it slides into place as the intro ends.
		this.m_x=(int)((float)bb_.g_jscrw-128.0F);
		this.m_y=(int)(32.0F+(float)(this.m_MenuIn)*4.0F);
		if(p_Button(97,this.m_x,this.m_y,this.m_s)!=0 && (this.m_mdis)==0){
			// With music, m_Set[5] cycles 0,1,2,3,0; without it, it flips between 0 and 1, and a
			// value left over from music mode resets, e.g. 3 gives 1-3 = -2, which becomes 0.
			p_NextSoundSetting();
			// m_mdis is set so the later checks that need it at zero, such as the level cells,
			// ignore the same press this frame.
			this.m_mdis=1;
			p_PlaySFX(98,1.0F,0.5F,0.0F);
		}
		// Values 1 to 3 add a small image beside the button with frame m_Set[5]+7, so frames 8 to
		// 10.
		if((this.m_Set[5])>0 && (this.m_Set[5])<4 && (bb_.g_HasMusic)==1){
			this.p_SetSize(1.5F,-3717.0F);
			this.p_SetCol(180.0F,255.0F,255.0F,1.0F);
			this.p_DrawImg(97,this.m_x+20,this.m_y,(float)(this.m_Set[5]+7));
		}
		this.p_SetCol(255.0F,255.0F,255.0F,0.75F);
		this.p_SetSize(1.0F,-3717.0F);
		if((bb_.g_IncludeEditor)==1){
			this.p_SetCol(100.0F,255.0F,100.0F,0.3F);
			// A touch in the bottom-left 64x64 square goes to mode 11 with m_GameType -1;
			// p_LoadMenu records no score for a negative type and then sets it to 1.
			if(p_Touch(0.0F,(float)bb_.g_jscrh-64.0F,64.0F,64.0F)!=0){
				this.m_GameMode=11;
				this.m_mdis=1;
				this.m_kdis=1;
				this.m_GameType=-1;
				p_PlaySFX(98,1.0F,0.5F,0.0F);
			}
			this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
		}
		// m_f is -1 until the first level with no score is met, 0 through the rest of that world,
		// then 1, so exactly one unplayed level shows as open.
		this.m_f=-1;
		float t_wide=0.0F;
		t_wide=500.0F;
		// Push the scroll position back inside the range of worlds
		if((this.m_MenuScrollX)>160.0F){
			this.m_MenuScrollX-=12.0F;
			this.m_MenuMomentum=0.0F;
		}
		// The lower bound is -((MaxWorlds-1)*500+160); e.g. 20 worlds give -9660. Each frame out
		// of range nudges 12 pixels back and kills momentum, so an overshoot springs back over
		// several frames.
		if((this.m_MenuScrollX)<-((float)(bb_.g_MaxWorlds-1)*t_wide+160.0F)){
			this.m_MenuScrollX+=12.0F;
			this.m_MenuMomentum=0.0F;
		}
		if((this.m_MenuScrollAim)>160.0F){
			this.m_MenuScrollAim-=12.0F;
			this.m_MenuMomentum=0.0F;
		}
		if((this.m_MenuScrollAim)<-((float)(bb_.g_MaxWorlds-1)*t_wide+160.0F)){
			this.m_MenuScrollAim+=12.0F;
			this.m_MenuMomentum=0.0F;
		}
		int t_lAt=0;
		float t_dx=0.0F;
		float t_dy=0.0F;
		t_lAt=0;
		int t_lTop=-1;
		this.m_p=0;
		// A negative m_kdis is a repeat delay: each left or right step sets it to -15, so a held
		// key moves the pick at most once per 15 frames.
		if((this.m_kdis)<0){
			this.m_kdis+=1;
		}
		// m_MenuPick is a 1-based index over all levels, (w-1)*5+l, kept within 1..MaxWorlds*5;
		// world 3 level 2 is 12.
		if(p_PlayKey(3,1,0)!=0 && (this.m_kdis)==0 && (this.m_MenuPick)>1){
			this.m_MenuPick-=1;
			this.m_kdis=-15;
			p_PlaySFX(99,1.0F,0.5F,0.0F);
			// m_p asks the world loop to recentre the scroll on the picked world; m_PushTo forces
			// the same request from outside this method.
			this.m_p=1;
		}
		if(p_PlayKey(5,1,0)!=0 && (this.m_kdis)==0 && (this.m_MenuPick)<(bb_.g_MaxWorlds*5)){
			this.m_MenuPick+=1;
			this.m_kdis=-15;
			p_PlaySFX(99,1.0F,0.5F,0.0F);
			this.m_p=1;
		}
		this.m_s=0;
		if((this.m_PushTo)==1){
			this.m_p=1;
			this.m_PushTo=0;
		}
		this.m_w=1;
		while((this.m_w)<=(bb_.g_MaxWorlds)){
			// Panels are 516 pixels apart (500 wide plus a 16 gap), with world 1 centred at half
			// the screen width plus the scroll.
			t_dx=(float)bb_.g_jscrw/2.0F+(float)((this.m_w)-1)*(16.0F+t_wide)+this.m_MenuScrollX;
			t_dy=(float)bb_.g_jscrh*0.6F;
			this.p_ResetDraw();
			this.m_l=1;
			while((this.m_l)<=5){
				// Each level keeps 10 score slots, 5 levels per world, 20 worlds per difficulty
				m_v=((this.m_GameDifficulty)-1)*20+((this.m_w)-1);
				m_v=(m_v*5+((this.m_l)-1))*10;
				this.m_o=0;
				// A value above zero in slot m_v marks the level open; e.g. difficulty 2, world 3,
				// level 4 gives m_v = (22*5+3)*10 = 1130.
				if((this.m_LevScore[m_v])>0){
					this.m_o=1;
				}
				if((bb_.g_Unlocked)==1){
					this.m_o=1;
				}
				if((this.m_l+t_lAt)==this.m_MenuPick){
					// Any of six key codes starts the picked level unless keys are held off or
					// credits or badges are showing; m_GameWorld and m_Level follow the pick every
					// frame.
					if((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || p_PlayKey(13,1,0)!=0 || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0) && (this.m_kdis)==0 && (this.m_CreditsOn)==0 && (this.m_BadgesOn)==0){
						this.m_s=1;
					}
					this.m_GameWorld=this.m_w;
					this.m_Level=this.m_l;
				}
				if((this.m_l+t_lAt)==this.m_MenuPick && (this.m_p)==1){
					this.m_p=0;
					// The aim puts the picked world's panel at screen centre; m_MenuScrollX eases
					// toward it at the end of the method.
					this.m_MenuScrollAim=-((16.0F+t_wide)*(float)((this.m_w)-1));
				}
				if((bb_.g_Unlocked)==1){
					this.m_o=1;
				}
				// The first level not yet played is still open
				if((this.m_o)==0 && (this.m_f)<0){
					this.m_f=0;
					this.m_o=1;
					if((t_lTop)==-1){
						t_lTop=this.m_l+t_lAt-1;
					}
					// m_GotoEnd moves the pick to the first unplayed level once, then clears
					// itself.
					if((this.m_GotoEnd)==1){
						this.m_MenuScrollAim=-((16.0F+t_wide)*(float)((this.m_w)-1));
						this.m_MenuPick=this.m_l+t_lAt;
						this.m_GotoEnd=0;
						bb_std_lang.print("Goto End "+String.valueOf(this.m_MenuPick));
					}
				}
				// A locked picked level clears the start flag, so a key press on it does nothing.
				if((this.m_o)==0 && (this.m_l+t_lAt)==this.m_MenuPick){
					this.m_s=0;
				}
				this.m_l+=1;
			}
			// Only panels within 540 pixels past either edge are drawn and take clicks; the scan
			// above runs for every world so the pick and m_f stay right off-screen.
			if(t_dx>-(40.0F+t_wide) && t_dx<(float)bb_.g_jscrw+(40.0F+t_wide)){
				this.p_LevInk(this.m_w,1);
				this.p_SetCol((float)(this.m_r),(float)(this.m_g),(float)(this.m_b),0.9F);
				this.p_Rect(t_dx-t_wide/2.0F,t_dy,t_wide,64.0F);
				this.p_LevInk(this.m_w,2);
				this.p_SetCol((float)(this.m_r),(float)(this.m_g),(float)(this.m_b),0.9F);
				this.p_Rect(t_dx-t_wide/2.0F,64.0F+t_dy,t_wide,32.0F);
				this.p_SetCol(0.0F,0.0F,0.0F,0.75F);
				this.p_Line(t_dx-t_wide/2.0F,t_dy,t_dx-t_wide/2.0F,96.0F+t_dy);
				// World totals are rebuilt each drawn frame at index w+(difficulty-1)*20, so
				// difficulty 1, world 1 uses index 1.
				this.m_WorldScore[(this.m_w+((this.m_GameDifficulty-1)*20))]=0;
				this.m_l=1;
				while((this.m_l)<=5){
					this.p_SetCol(0.0F,0.0F,0.0F,0.75F);
					this.p_Line(t_dx-t_wide/2.0F+(float)(this.m_l)*(t_wide/5.0F),t_dy,t_dx-t_wide/2.0F+(float)(this.m_l)*(t_wide/5.0F),96.0F+t_dy);
					m_v=((this.m_GameDifficulty-1)*20+((this.m_w)-1));
					m_v=(m_v*5+((this.m_l)-1))*10;
					this.m_o=0;
					if((this.m_LevScore[m_v])>0){
						this.m_o=1;
					}
					if((bb_.g_Unlocked)==1){
						this.m_o=1;
					}
					if((this.m_o)==0 && (this.m_f)<(1)){
						this.m_o=1;
						this.m_f=1;
					}
					this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
					this.p_SetSize(1.0F,-3717.0F);
					// The cell score is (slot m_v+1 plus 1) times slot m_v+2; e.g. 2 and 150 give
					// 450, shown as five digits.
					this.m_t=(this.m_LevScore[(m_v+1)]+1)*this.m_LevScore[(m_v+2)];
					this.m_WorldScore[(this.m_w+((this.m_GameDifficulty-1)*20))]=this.m_WorldScore[(this.m_w+((this.m_GameDifficulty-1)*20))]+this.m_t;
					// State 3 draws one icon per unit of slot m_v+1, 32 pixels apart and centred
					// on the cell; state 2 draws one larger frame-14 image instead.
					if((this.m_LevScore[m_v])==3){
						this.m_m=1;
						while((this.m_m)<=(this.m_LevScore[(m_v+1)])){
							this.p_DrawImg(97,t_dx-t_wide/2.0F+((float)((this.m_l)-1)+0.5F)*(t_wide/5.0F)-(float)(this.m_LevScore[(m_v+1)]*16+16)+(float)(this.m_m*32),64.0F+t_dy,7.0F);
							this.m_m+=1;
						}
					}
					if((this.m_LevScore[m_v])==2){
						this.p_SetSize(2.0F,-3717.0F);
						this.p_DrawImg(97,t_dx-t_wide/2.0F+((float)((this.m_l)-1)+0.5F)*(t_wide/5.0F),48.0F+t_dy,14.0F);
					}
					this.p_SetSize(2.0F,-3717.0F);
					this.p_Text(((float)((this.m_l)-1)+0.5F)*(t_wide/5.0F)+(t_dx-t_wide/2.0F),t_dy+72.0F," "+p_rstr(this.m_t,5,"0"),1.0F,0.0F);
					this.p_ResetDraw();
					if((this.m_l+t_lAt)==this.m_MenuPick){
						this.p_SetCol(255.0F,255.0F,255.0F,0.25F);
						this.p_Rect(t_dx-t_wide/2.0F+(float)((this.m_l)-1)*(t_wide/5.0F)+4.0F,4.0F+t_dy,t_wide/5.0F-8.0F,88.0F);
					}
					this.p_SetCol(0.0F,0.0F,0.0F,0.75F);
					// A click on an unpicked cell only moves the pick; a click on the already
					// picked open cell starts it.
					if(p_MouseIn(t_dx-t_wide/2.0F+(float)((this.m_l)-1)*(t_wide/5.0F),t_dy,t_wide/5.0F,96.0F)!=0 && (this.m_mdis)==0 && (this.m_mdAll)>0 && (this.m_CreditsOn)==0 && (this.m_BadgesOn)==0){
						if((this.m_l+t_lAt)==this.m_MenuPick && (this.m_o)==1){
							this.m_s=1;
						}
						if((this.m_l+t_lAt)!=this.m_MenuPick){
							this.m_MenuPick=this.m_l+t_lAt;
						}
						this.m_mdis=1;
					}
					// Shade locked levels
					if((this.m_o)==0){
						if((this.m_l+t_lAt)==this.m_MenuPick){
							this.m_s=0;
						}
						this.p_Rect(t_dx-t_wide/2.0F+(float)((this.m_l)-1)*(t_wide/5.0F),t_dy,t_wide/5.0F,96.0F);
					}
					this.m_l+=1;
				}
				this.p_ResetDraw();
				this.p_SetSize(2.0F,-3717.0F);
				this.p_Text(t_dx,t_dy-8.0F," World "+String.valueOf(this.m_w),1.0F,1.0F);
				this.p_SetSize(3.0F,-3717.0F);
				this.p_Text(t_dx,t_dy+114.0F," "+p_rstr(this.m_WorldScore[(this.m_w+((this.m_GameDifficulty-1)*20))],7,"0"),1.0F,1.0F);
			}
			if((this.m_f)==0){
				this.m_f=1;
			}
			t_lAt+=5;
			this.m_w+=1;
		}
		// The start flag survives only if no locked check cleared it, and it switches to mode 11
		// once for the whole frame.
		if((this.m_s)==1){
			this.m_GameMode=11;
			this.m_mdis=1;
			this.m_kdis=1;
			p_PlaySFX(98,1.0F,0.5F,0.0F);
		}
		// The scroll covers one eighth of the remaining gap per frame, e.g. 0 toward -516 moves to
		// -64.5. Momentum shifts the aim, decays by 0.93 and snaps to zero below 1, and while
		// m_mdAll is above zero it gains 0.2 of m_mwx-m_mx.
		this.m_MenuScrollX-=(this.m_MenuScrollX-this.m_MenuScrollAim)/8.0F;
		this.m_MenuScrollAim-=this.m_MenuMomentum;
		this.m_MenuMomentum*=0.93F;
		if(bb_math.g_Abs2(this.m_MenuMomentum)<1.0F){
			this.m_MenuMomentum=0.0F;
		}
		if((this.m_mdAll)>0){
			this.m_MenuMomentum+=(float)(this.m_mwx-this.m_mx)*0.2F;
		}
		this.p_ResetDraw();
		this.p_SetSize(0.5F,-3717.0F);
		if((this.m_kdis)==0 && p_PlayKey(15,1,0)!=0 && (this.m_CreditsOn)==0 && (this.m_BadgesOn)==0){
			this.m_kdis=1;
			p_PlaySFX(99,1.0F,1.0F,0.0F);
			this.m_CreditsOn=1;
		}
		return 0;
	}
	
	/**
	 * m_t is the intro length: m_PlayOut counts up one per call, clamped to 0..190, with a sound
	 * at 31. The blue fades from 80 to 0 by count 160, and m_MenuIn falls from 63.3 to 0, moving
	 * the title from about y -642 to 118.
	 */
	public final int p_Menu(){
		this.m_t=190;
		// Holding both keys wipes all level scores
		if(bb_input.g_KeyDown(115)!=0 && bb_input.g_KeyDown(116)!=0){
			this.m_n=0;
			// Every cleared score is saved at once, so the wipe lasts past a restart.
			while((this.m_n)<=51150){
				this.m_LevScore[this.m_n]=0;
				this.m_n+=1;
			}
			p_Save();
		}
		if((this.m_PlayOut)<(this.m_t)){
			this.m_PlayOut+=1;
		}
		if((this.m_PlayOut)>(this.m_t)){
			this.m_PlayOut=this.m_t;
		}
		if((this.m_PlayOut)<0){
			this.m_PlayOut=0;
		}
		if((this.m_PlayOut)==31){
			p_PlaySFX(13,1.0F,1.0F,0.0F);
		}
		this.m_d=80-this.m_PlayOut/2;
		if((this.m_d)<0){
			this.m_d=0;
		}
		this.p_CLS2D(0.0F,0.0F,(float)(this.m_d),1.0F);
		this.m_MenuIn=(float)(this.m_t-this.m_PlayOut)/3.0F;
		this.p_Curtains();
		this.p_SetSize(1.0F,-3717.0F);
		this.p_Stick(98,0.5F*(float)bb_.g_jscrw,118.0F-this.m_MenuIn*12.0F,0,2,0.0F);
		// The selector runs only on frames where the count has reached 190.
		if((this.m_PlayOut)==(this.m_t)){
			this.p_WorldSelector();
		}
		return 0;
	}
	
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	
	public final int p_GC_Badges(){
		return 0;
	}
	
	public final int p_LoadMenu(){
		// m_g=(GameType-1)*10 picks a ten-entry ranked table. The score goes above the first entry
		// it strictly beats and the lower entries shift down, dropping the tenth; e.g. 90,80,70
		// with 80 inserts at index 2.
		if((this.m_GameType)>-1){
			this.m_g=((this.m_GameType)-1)*10;
			this.m_u=-1;
			this.m_n=0;
			while((this.m_n)<=9){
				if((this.m_Score)>(this.m_High[(this.m_g+this.m_n)]) && (this.m_u)==-1){
					this.m_u=this.m_n;
				}
				this.m_n+=1;
			}
			if((this.m_u)>-1){
				this.m_n=9;
				while((this.m_n)>=((this.m_u)+1)){
					this.m_High[(this.m_g+this.m_n)]=this.m_High[(this.m_g+this.m_n-1)];
					this.m_n+=-1;
				}
				this.m_High[(this.m_g+this.m_u)]=this.m_Score;
			}
			p_GC_PostScore(this.m_GameType,this.m_High[this.m_g]);
			p_GC_Badges();
			// The table 30 slots on keeps the most recent scores
			this.m_g+=30;
			// Every game shifts this table down one and puts the latest score first, whatever its
			// rank.
			this.m_n=9;
			while((this.m_n)>=1){
				this.m_High[(this.m_g+this.m_n)]=this.m_High[(this.m_g+this.m_n-1)];
				this.m_n+=-1;
			}
			this.m_High[this.m_g]=this.m_Score;
		}
		if((this.m_GameType)<0){
			this.m_GameType=1;
		}
		p_Save();
		return 0;
	}
	
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Queue an oval in the sprite buffer, 15 floats per entry
		if((this.m_sprtup)<37485){
			this.m_sprt[this.m_sprtup]=-3716.0F;
			this.m_sprt[this.m_sprtup+1]=t_fx;
			this.m_sprt[this.m_sprtup+2]=t_fy;
			this.m_sprt[this.m_sprtup+6]=0.0F;
			this.m_sprt[this.m_sprtup+4]=t_fw;
			this.m_sprt[this.m_sprtup+5]=t_fh;
			this.m_sprt[this.m_sprtup+3]=this.m_J_Rot;
			this.m_sprt[this.m_sprtup+7]=this.m_J_A;
			this.m_sprt[this.m_sprtup+10]=this.m_J_R;
			this.m_sprt[this.m_sprtup+11]=this.m_J_G;
			this.m_sprt[this.m_sprtup+12]=this.m_J_B;
			this.m_sprt[this.m_sprtup+13]=(float)(this.m_J_Blend);
			this.m_sprtup+=15;
		}
		return 0;
	}
	
	/**
	 * m_u is the shorter screen side; the disc has size 0.3*m_u and the dot rings radius 0.25*m_u.
	 * m_wr gains 16 degrees per call, so with t_fn 1 the two 11-dot trails, 180 degrees apart,
	 * spin with alpha rising from 0 to 1 along each.
	 */
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0F,40.0F,80.0F,1.0F);
		this.m_u=(int)bb_.g_jscrw;
		if((bb_.g_jscrh)<(bb_.g_jscrw)){
			this.m_u=(int)bb_.g_jscrh;
		}
		this.m_wr+=16;
		if((t_fn)==1){
			this.m_n=0;
			while((this.m_n)<=10){
				this.p_SetCol(250.0F,250.0F,250.0F,(float)(this.m_n)/10.0F);
				this.p_Oval(0.5F*(float)bb_.g_jscrw+(float)Math.sin((float)((this.m_wr+180+this.m_n*16))*bb_std_lang.D2R)*(float)(this.m_u)*0.25F,0.5F*(float)bb_.g_jscrh-(float)Math.cos((float)((this.m_wr+180+this.m_n*16))*bb_std_lang.D2R)*(float)(this.m_u)*0.25F,8.0F,8.0F);
				this.m_n+=1;
			}
		}
		this.p_SetCol(255.0F,255.0F,0.0F,0.8F);
		this.p_Oval(0.5F*(float)bb_.g_jscrw,0.5F*(float)bb_.g_jscrh,(float)(this.m_u)*0.3F,(float)(this.m_u)*0.3F);
		this.p_SetCol(250.0F,160.0F,60.0F,0.7F);
		this.p_Rect(0.0F,(float)bb_.g_jscrh*0.4F,(float)bb_.g_jscrw,(float)bb_.g_jscrh*0.2F);
		this.p_ResetDraw();
		this.p_DrawImg(93,0.5F*(float)bb_.g_jscrw,0.48F*(float)bb_.g_jscrh,0.0F);
		if((t_fn)==1){
			this.m_n=0;
			while((this.m_n)<=10){
				this.p_SetCol(50.0F,50.0F,50.0F,(float)(this.m_n)/10.0F);
				this.p_Oval(0.5F*(float)bb_.g_jscrw+(float)Math.sin((float)((this.m_wr+this.m_n*16))*bb_std_lang.D2R)*(float)(this.m_u)*0.25F,0.5F*(float)bb_.g_jscrh-(float)Math.cos((float)((this.m_wr+this.m_n*16))*bb_std_lang.D2R)*(float)(this.m_u)*0.25F,8.0F,8.0F);
				this.m_n+=1;
			}
		}
		// With t_fn 0 the prompt is drawn over three stacked dark ovals, and only then is a press
		// checked.
		if((t_fn)==0){
			this.p_SetSize(1.0F,-3717.0F);
			this.p_SetCol(0.0F,0.0F,0.0F,0.2F);
			this.p_Oval(0.5F*(float)bb_.g_jscrw,0.7F*(float)bb_.g_jscrh,136.0F,24.0F);
			this.p_Oval(0.5F*(float)bb_.g_jscrw,0.7F*(float)bb_.g_jscrh,132.0F,20.0F);
			this.p_Oval(0.5F*(float)bb_.g_jscrw,0.7F*(float)bb_.g_jscrh,128.0F,16.0F);
			this.p_SetSize(2.0F,-3717.0F);
			this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
			this.p_Text(0.5F*(float)bb_.g_jscrw,(float)bb_.g_jscrh*0.7F," Click to Start",1.0F,0.8F);
		}
		// A press in the middle half of the screen starts the game
		if(t_fn==0 && (this.m_mdAll2)>0){
			if((float)(this.m_mx)>bb_.g_jscrw*0.25F && (float)(this.m_my)>bb_.g_jscrh*0.25F && (float)(this.m_mx)<bb_.g_jscrw*0.75F && (float)(this.m_my)<bb_.g_jscrh*0.75F){
				// Starting sets mode 1, calls p_Reload and sets the update rate to 60.
				this.m_mdis=1;
				this.m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}

	/*
	 * Builds and edits the game's levels from a compact text form and turns touch input into button
	 * flags. Level text is a run of 8-character records: p_GetLevel supplies built-in text by
	 * difficulty, world and stage, and p_Build parses it into the flat m_Obj array, adds an end marker
	 * and scatters random scenery. In editor mode (m_GameType -1), p_AddTo goes the other way: it
	 * writes m_Obj back out as text with one field changed and stores the result in the selected
	 * editor slot and in m_LevDat. p_ControlA reads the touch points in m_tx and m_ty and sets the
	 * left and right flags m_lbo and m_rbo.
	 */
	/**
	 * Both flags are cleared first, so they stay 0 when paused, dead, at the end of the game or
	 * during the play-out, and also when no touch qualifies. During play, a touch lower than y 96
	 * counts, and in the editor only a touch in the bottom 128 pixels counts. Either way the touch
	 * must be within 250 pixels of the left or right screen edge. Several touches can set both
	 * flags at once.
	 */
	public final int p_ControlA(){
		this.m_lbo=0;
		this.m_rbo=0;
		int t_fn=0;
		if((this.m_Paused)==0 && (this.m_EndofGame)==0 && (this.m_Dead)==0 && (this.m_PlayOut)==0 && (this.m_EditMode)==0){
			t_fn=0;
			while(t_fn<=9){
				if((this.m_tx[t_fn])>0 && (this.m_ty[t_fn])>96 && (this.m_tx[t_fn])<(int)(250.0f)){
					this.m_lbo=1;
				}
				if((this.m_tx[t_fn])>0 && (this.m_ty[t_fn])>96 && (float)(this.m_tx[t_fn])>bb_.g_jscrw-250.0f){
					this.m_rbo=1;
				}
				t_fn=t_fn+1;
			}
		}
		if((this.m_Paused)==0 && (this.m_EndofGame)==0 && (this.m_Dead)==0 && (this.m_PlayOut)==0 && (this.m_EditMode)==1){
			t_fn=0;
			while(t_fn<=9){
				if((this.m_tx[t_fn])>0 && (float)(this.m_ty[t_fn])>bb_.g_jscrh-128.0f && (this.m_tx[t_fn])<(int)(250.0f)){
					this.m_lbo=1;
				}
				if((this.m_tx[t_fn])>0 && (float)(this.m_ty[t_fn])>bb_.g_jscrh-128.0f && (float)(this.m_tx[t_fn])>bb_.g_jscrw-250.0f){
					this.m_rbo=1;
				}
				t_fn=t_fn+1;
			}
		}
		return 0;
	}
	/**
	 * Rebuilds the level text from m_Obj, adding t_fp to field t_fb (1 to 4) of object t_fn. Each
	 * field is clamped to its character range after the change. Only the text is rewritten here;
	 * m_Obj is left as it is. When t_fn equals m_LevLong, a new object is appended, and when
	 * m_LevLong is 1 the first object is added to an empty level.
	 */
	public final int p_AddTo(int t_fn,int t_fb,int t_fp){
		int t_ft=0;
		String t_ftxt="";
		String t_ftxt2="";
		int t_fm=0;
		// t_ft marks an append. Because m_LevLong grows first, the loop below writes the new
		// object too.
		if(t_fn==this.m_LevLong || (t_fn==1 && this.m_LevLong==1)){
			this.m_LevLong=this.m_LevLong+1;
			t_ft=1;
		}
		bb_std_lang.print("Tweaking "+String.valueOf(t_fn)+","+String.valueOf(t_fb)+" by "+String.valueOf(t_fp)+" ("+String.valueOf(t_ft)+") ("+String.valueOf(this.m_LevLong)+")");
		t_fm=1;
		while(t_fm<=this.m_LevLong-1){
			t_ftxt2="";
			int t_fl2=1;
			while(t_fl2<=7){
				if(t_fl2==1){
					// Reverses p_Build's decoding: the type is stored as char minus 64, so adding
					// 64 gives the character back, clamped to '@' through 'Z'.
					this.m_v=(int)(this.m_Obj[t_fm*50+0]+64.0f);
					if(t_fb==t_fl2 && t_fn==t_fm){
						this.m_v=this.m_v+t_fp;
					}
					if(this.m_v<64){
						this.m_v=64;
					}
					if(this.m_v>90){
						this.m_v=90;
					}
					// A new object takes the defaults 65, 54, 64 and 50, which with the three '0'
					// padding characters below give "A6@2000", the same text p_Build falls back to
					// for an empty editor slot.
					if(t_ft==1 && t_fn==t_fm){
						this.m_v=65;
					}
				}
				if(t_fl2==2){
					this.m_v=(int)(this.m_Obj[t_fm*50+32]+48.0f);
					if(t_fb==t_fl2 && t_fn==t_fm){
						this.m_v=this.m_v+t_fp;
					}
					if(this.m_v<48){
						this.m_v=48;
					}
					if(this.m_v>54){
						this.m_v=54;
					}
					if(t_ft==1 && t_fn==t_fm){
						this.m_v=54;
					}
				}
				if(t_fl2==3){
					// Uses the raw angle character code (offset 33), not the derived degrees at
					// offset 3, so the round trip is exact.
					this.m_v=(int)(this.m_Obj[t_fm*50+33]+64.0f);
					if(t_fb==t_fl2 && t_fn==t_fm){
						this.m_v=this.m_v+t_fp;
					}
					if(this.m_v<64){
						this.m_v=64;
					}
					if(this.m_v>84){
						this.m_v=84;
					}
					if(t_ft==1 && t_fn==t_fm){
						this.m_v=64;
					}
				}
				if(t_fl2==4){
					// The fourth field was stored as char minus 47, so 47 is added back here; the
					// clamp keeps it between '/' and '7'.
					this.m_v=(int)(this.m_Obj[t_fm*50+34]+47.0f);
					if(t_fb==t_fl2 && t_fn==t_fm){
						this.m_v=this.m_v+t_fp;
					}
					if(this.m_v<47){
						this.m_v=47;
					}
					if(this.m_v>55){
						this.m_v=55;
					}
					if(t_ft==1 && t_fn==t_fm){
						this.m_v=50;
					}
				}
				// Characters 5 to 7 of each record are always written as '0'.
				if(t_fl2>4){
					this.m_v=48;
				}
				t_ftxt2=t_ftxt2+String.valueOf((char)(this.m_v));
				t_fl2=t_fl2+1;
			}
			t_ftxt=t_ftxt+t_ftxt2+" ";
			t_fm=t_fm+1;
		}
		this.m_LevEd_TXT[this.m_LevEd_Select]=t_ftxt;
		this.m_LevDat=t_ftxt;
		bb_std_lang.print("LevDat : ("+String.valueOf(this.m_LevLong)+") "+t_ftxt+"<");
		return 0;
	}
	/**
	 * Maps an index to a display label; anything outside 1 to 8 gets the same label as 0.
	 */
	public final String p_BobName(int t_fn){
		String t_name="";
		if(t_fn==0){
			t_name="0 Nothing";
		}else{
			if(t_fn==1){
				t_name="A Normal";
			}else{
				if(t_fn==2){
					t_name="B Bounce";
				}else{
					if(t_fn==3){
						t_name="C YoYo";
					}else{
						if(t_fn==4){
							t_name="D Circular";
						}else{
							if(t_fn==5){
								t_name="E Pendulum";
							}else{
								if(t_fn==6){
									t_name="F Circular Reverse";
								}else{
									if(t_fn==7){
										t_name="G Flames";
									}else{
										if(t_fn==8){
											t_name="H Spike Cage";
										}else{
											t_name="0 Nothing";
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_name;
	}
	/**
	 * Stores the rotation with its sign flipped.
	 */
	public final int p_SetRot(float t_fr){
		this.m_J_Rot=-t_fr;
		return 0;
	}
	/**
	 * Floors a draw from t_fa up to t_fb+0.99, which makes t_fb reachable; for example,
	 * p_Rand(2,4) yields 2, 3 or 4.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		return (int)(float)(Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f)));
	}
	/**
	 * The position is stored relative to the scroll offset (m_scrx, m_scry).
	 */
	public final int p_Gimme(int t_fs,float t_fx,float t_fy){
		float t_dx=t_fx-this.m_scrx;
		float t_dy=t_fy-this.m_scry;
		int t_ff=-1;
		int t_fn=0;
		// The scan does not stop at the first free slot, so the last free one is taken. When all
		// 50 slots are in use, t_ff stays -1 and nothing is stored.
		while(t_fn<=49){
			if(this.m_Gets[t_fn*10]==0.0f){
				t_ff=t_fn*10;
			}
			t_fn=t_fn+1;
		}
		if(t_ff>-1){
			this.m_Gets[t_ff]=1.0f;
			this.m_Gets[t_ff+1]=t_dx;
			this.m_Gets[t_ff+2]=t_dy;
			this.m_Gets[t_ff+3]=180.0f;
			this.m_Gets[t_ff+4]=0.0f;
			this.m_Gets[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
			this.m_Gets[t_ff+6]=(float)(p_Rand(2.0f,4.0f));
			this.m_Gets[t_ff+9]=(float)(t_fs);
		}
		return 0;
	}
	/**
	 * Sets m_LevTheme to the world number as a side effect, and p_Build reads it afterwards. Only
	 * difficulty 1 has levels. Worlds 5 to 20 have only stage 1, and all share one text. Any
	 * combination not listed here falls through to the world 1 stage 1 text, and for a world
	 * outside 1 to 20 m_LevTheme keeps its old value.
	 */
	public final String p_GetLevel(int t_fDifficulty,int t_fWorld,int t_fStage){
		switch(t_fDifficulty){
			case 1:
				switch(t_fWorld){
					case 1:
						m_LevTheme=1;
						switch(t_fStage){
							case 1:
								return "A4@1000 @4@1000 A4@2000 @4@1000 A4@1000 ";
							case 2:
								return "B4@3000 @6@2000 B4@2000 @6@2000 B4@4000 @6@2000 B3@2000 ";
							case 3:
								return "A4@2000 A5D2000 A6H2000 A5L2000 A4P2000 @6@2000 B6@2000 B6@1000 @6@0000 A4@0000 ";
							case 4:
								return "B3@2000 @6@2000 B3@2000 B3B2000 B3D2000 @6@2000 B3@4000 ";
							case 5:
								return "C4@2000 @6@2000 C4@1000 @6@2000 C4@2000 C4A2000 C4B2000 ";
						}
						break;
					case 2:
						m_LevTheme=2;
						switch(t_fStage){
							case 1:
								return "F4@1000 @6@2000 F4@2000 ";
							case 2:
								return "F4@2000 @6@2000 D4@2000 @6@2000 F4@2000 ";
							case 3:
								return "D4@1000 A4@2000 F4D2000 ";
							case 4:
								return "A4@2000 A4B2000 A4D2000 @6@2000 D6@2000 ";
							case 5:
								return "D6@2000 @6@2000 F6@1000 @6@2000 D6@2000 ";
						}
						break;
					case 3:
						m_LevTheme=3;
						switch(t_fStage){
							case 1:
								return "G6@2000 @6@2000 G6H2000 @6@2000 G6P2000 ";
							case 2:
								return "G6@3000 A6@1000 A6B1000 @6@2000 G6@2000 ";
							case 3:
								return "D6@2000 G6@1000 A6@0000 ";
							case 4:
								return "F6@2000 @6@2000 G6@3000 G6D3000 G6H3000 @6@2000 F6@1000 ";
							case 5:
								return "B4@2000 B4B2000 D4F2000 @6@2000 G6@1000 @6@2000 G6@2000 ";
						}
						break;
					case 4:
						m_LevTheme=4;
						switch(t_fStage){
							case 1:
								return "A4@2000 @6@2000 A4@2000 @6@2000 A4@2000 @6@2000 A4@2000 ";
							case 2:
								return "A4@2000 @6@2000 A4@3000 A4@2000 @6@2000 A4@1000 ";
							case 3:
								return "A4@2000 @6@2000 A4@1000 @6@2000 B4@3000 ";
							case 4:
								return "B4@2000 @6@2000 B4@1000 @6@2000 A4@2000 A4D2000 A4H2000 @6@2000 A4@2000 ";
							case 5:
								return "A4@2000 @6@2000 @6@2000 H4@3000 @6@2000 A4@2000 F4@1000 ";
						}
						break;
					case 5:
						m_LevTheme=5;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 6:
						m_LevTheme=6;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 7:
						m_LevTheme=7;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 8:
						m_LevTheme=8;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 9:
						m_LevTheme=9;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 10:
						m_LevTheme=10;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 11:
						m_LevTheme=11;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 12:
						m_LevTheme=12;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 13:
						m_LevTheme=13;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 14:
						m_LevTheme=14;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 15:
						m_LevTheme=15;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 16:
						m_LevTheme=16;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 17:
						m_LevTheme=17;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 18:
						m_LevTheme=18;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 19:
						m_LevTheme=19;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
					case 20:
						m_LevTheme=20;
						switch(t_fStage){
							case 1:
								return "H3@1000 G6C3000 G6@1000 ";
						}
						break;
				}
				break;
		}
		return "A4@1000 @4@1000 A4@2000 @4@1000 A4@1000 ";
	}
	/**
	 * With t_silently 0 this is a full restart: it resets death and edit state, fixes the level
	 * seed and regenerates scenery and player state. A nonzero value only rebuilds the objects,
	 * keeping the scenery, the player and the current m_LevSeed.
	 */
	public final int p_Build(int t_silently){
		if(t_silently==0){
			this.m_Dead=0;
			this.m_LevSeed=37;
			this.m_EditMode=0;
			this.m_EditBit=0;
		}
		this.m_ScreenShake=0;
		this.m_LevLeap=0;
		this.m_LevBonus=5000;
		this.m_LevStarted=0;
		this.m_Skipped=0;
		this.m_LevLong=32;
		if(this.m_GameType>-1){
			this.m_LevDat=p_GetLevel(this.m_GameDifficulty,this.m_GameWorld,this.m_Level);
		}
		// The scenery images in slots 5 and 6 are reloaded only when the scenery number changes;
		// the editor branch below sets its own theme and scenery and loads into the same slots.
		this.m_LevScenery=p_LevInk(this.m_LevTheme,3);
		if(this.m_LevScenery!=this.m_WasScenery){
			p_LoadImg(5,"large_"+p_rstr(this.m_LevScenery,3,"0"),128,128,4,1);
			p_LoadImg(6,"small_"+p_rstr(this.m_LevScenery,3,"0"),64,64,16,1);
			this.m_WasScenery=this.m_LevScenery;
		}
		if(this.m_GameType==-1){
			this.m_LevTheme=1;
			this.m_LevScenery=p_LevInk(this.m_LevTheme,3);
			if(this.m_LevScenery!=this.m_WasScenery){
				p_LoadImg(5,"large_"+p_rstr(this.m_LevTheme,3,"0"),128,128,4,1);
				p_LoadImg(6,"small_"+p_rstr(this.m_LevTheme,3,"0"),64,64,16,1);
				this.m_WasScenery=this.m_LevScenery;
			}
			this.m_LevDat="A6@2000 ";
			// An editor slot of 5 characters or fewer is treated as empty: the level becomes one
			// default object, and the slot is reset to that text.
			if(this.m_LevEd_TXT[this.m_LevEd_Select].length()>5){
				this.m_LevDat=this.m_LevEd_TXT[this.m_LevEd_Select];
			}
			if(this.m_LevEd_TXT[this.m_LevEd_Select].length()<6){
				this.m_LevEd_TXT[this.m_LevEd_Select]="A6@2000 ";
			}
		}
		this.m_w=0;
		// each level object is encoded in 8 characters of the level data
		this.m_LevLong=this.m_LevDat.length()/8;
		this.m_x=300;
		this.m_n=1;
		while(this.m_n<=this.m_LevLong){
			// Reseeding with m_LevSeed plus the object number and discarding 50 draws makes each
			// object's random angle at offset 5 repeat for the same seed and position.
			bb_random.g_Seed=this.m_LevSeed+this.m_n;
			this.m_m=1;
			while(this.m_m<=50){
				this.m_r=p_Rand(1.0f,10.0f);
				this.m_m=this.m_m+1;
			}
			this.m_b=this.m_n*50;
			// Example: "A4@1000 " gives type 'A'-64 = 1, height '4'-48 = 4, angle ('@'-64)*18 = 0
			// and j = '1'-47 = 2; 'D' in the third place would give 72 degrees.
			this.m_t=this.m_LevDat.charAt((this.m_n-1)*8+0)-64;
			// m_w ends as the last object whose type is above 0, so trailing type-0 records are
			// left out of the level length.
			if(this.m_t>0){
				this.m_w=this.m_n;
			}
			this.m_h=this.m_LevDat.charAt((this.m_n-1)*8+1)-48;
			this.m_i=(this.m_LevDat.charAt((this.m_n-1)*8+2)-64)*18%360;
			// A character below '@' would give a negative angle, so it is set to 0.
			if(this.m_i<0){
				this.m_i=0;
			}
			this.m_j=this.m_LevDat.charAt((this.m_n-1)*8+3)-47;
			this.m_Obj[this.m_b]=(float)(this.m_t);
			// Object n sits at x = 150 + 150n: the first at 300, the next at 450, and so on.
			this.m_Obj[this.m_b+1]=(float)(this.m_x);
			this.m_Obj[this.m_b+2]=(float)(this.m_h);
			this.m_Obj[this.m_b+3]=(float)(-this.m_i);
			this.m_Obj[this.m_b+4]=(float)(this.m_j);
			this.m_Obj[this.m_b+32]=(float)(this.m_h);
			this.m_Obj[this.m_b+33]=(float)(this.m_LevDat.charAt((this.m_n-1)*8+2)-64);
			this.m_Obj[this.m_b+34]=(float)(this.m_LevDat.charAt((this.m_n-1)*8+3)-47);
			this.m_Obj[this.m_b+20]=0.0f;
			this.m_Obj[this.m_b+21]=0.0f;
			this.m_Obj[this.m_b+5]=(float)(p_Rand(0.0f,360.0f));
			this.m_Obj[this.m_b+6]=0.0f;
			this.m_x=this.m_x+150;
			this.m_n=this.m_n+1;
		}
		// Example: the 40-character stage "A4@1000 @4@1000 A4@2000 @4@1000 A4@1000 " holds 5
		// records with the last at n = 5, so m_LevLong becomes 6. The end object is written at
		// m_Obj[300] with x 1050, and m_SkipTo is 1200.
		this.m_LevLong=this.m_w+1;
		bb_std_lang.print("Long = "+String.valueOf(this.m_LevLong)+":"+String.valueOf(this.m_w));
		this.m_b=this.m_LevLong*50;
		this.m_Obj[this.m_b]=3717.0f;
		this.m_Obj[this.m_b+1]=(float)(this.m_LevLong*150+150);
		this.m_Obj[this.m_b+2]=3.0f;
		this.m_Obj[this.m_b+3]=0.0f;
		this.m_Obj[this.m_b+4]=0.0f;
		this.m_Obj[this.m_b+5]=0.0f;
		this.m_Obj[this.m_b+6]=0.0f;
		this.m_SkipTo=this.m_LevLong*150+300;
		if(t_silently==0){
			// Reseeds from the clock so scenery differs on each full build, unlike the seeded
			// object data above.
			bb_random.g_Seed=bb_app.g_Millisecs();
			this.m_n=0;
			while(this.m_n<=100){
				this.m_r=p_Rand(0.0f,10.0f);
				this.m_n=this.m_n+1;
			}
			this.m_n=0;
			while(this.m_n<=bb_.g_MaxScenery){
				this.m_b=this.m_n*10;
				float t_fd=bb_random.g_Rnd2(0.9f,1.0f);
				this.m_Scenery[this.m_b+0]=(float)(p_Rand(9.0f,16.0f));
				// m_x now lies one step past the last parsed object, so scenery spreads from 1024
				// before the start to 1024 past that point, divided by the depth factor t_fd.
				this.m_Scenery[this.m_b+1]=bb_random.g_Rnd2(-1024.0f,(this.m_x+1024)/t_fd);
				this.m_Scenery[this.m_b+2]=bb_random.g_Rnd2(0.0f,0.6f);
				// Scenery 5 snaps x to 128-pixel steps and uses only 0.2, 0.4 or 0.6 for its
				// second value.
				if(this.m_LevScenery==5){
					this.m_Scenery[this.m_b+1]=(float)(Math.floor(bb_random.g_Rnd2(-1024.0f,(this.m_x+1024)/t_fd)/128.0f))*128.0f;
					this.m_Scenery[this.m_b+2]=(float)(p_Rand(1.0f,3.0f))/5.0f;
				}
				this.m_Scenery[this.m_b+3]=t_fd;
				this.m_n=this.m_n+1;
			}
			this.m_pwiggle=0.0f;
			this.m_prun=0.0f;
			this.m_pjump=0.0f;
			this.m_py=0.0f;
			// The player starts 320 to the left of the origin, and m_PlayOut is set to -120.
			this.m_px=-320.0f;
			this.m_pleap=0.0f;
			this.m_aimx=0.0f;
			this.m_scrx=0.0f;
			this.m_PlayOut=-120;
		}
		return 0;
	}

	/*
	 * Keeps per-level score records, draws two on-screen control sticks, hit-tests pointer positions
	 * and sends level text to a web endpoint. p_ScoreLevel finds a level's record from difficulty,
	 * world and level, updates its state, stores a better sheep/bonus result and saves. p_Control
	 * places the sticks from the pause offset and, while paused, toggles a setting when the central
	 * strip is pressed. p_Submit builds a query from 32 text lines and p_GetURL sends it as a GET
	 * request with this object as listener.
	 */
	public final int p_ScoreLevel(int t_skip){
		// Each level owns a 10-slot record in m_LevScore: state, sheep, bonus, -, golden flag
		m_v=((m_GameDifficulty-1)*20+(m_GameWorld-1))*5;
		// Example: difficulty 1, world 1, level 3 gives ((0*20+0)*5+2)*10 = 20.
		m_v=(m_v+(m_Level-1))*10;
		bb_std_lang.print("Store At "+String.valueOf(m_GameDifficulty)+":"+String.valueOf(m_GameWorld)+":"+String.valueOf(m_Level)+"="+String.valueOf(m_v));
		m_r=0;
		// A result is valued as (sheep+1)*bonus, so 2 sheep with bonus 4 (12) beats a stored 1
		// sheep with bonus 5 (10).
		m_t=(m_LevSheep+1)*m_LevBonus;
		m_s=m_LevScore[m_v+1];
		m_r=m_LevScore[m_v+2];
		m_c=(m_s+1)*m_r;
		m_r=0;
		if(m_t>m_c){
			m_r=1;
		}
		// The state is set only on the first clear: 1 normally, 2 when skipped.
		if(m_LevScore[m_v]==0){
			m_LevScore[m_v]=1;
			if(t_skip==1){
				m_LevScore[m_v]=2;
			}
		}
		if(m_r==1){
			m_LevScore[m_v]=3;
			if(t_skip==1){
				m_LevScore[m_v]=2;
			}
			m_LevScore[m_v+1]=m_LevSheep;
			m_LevScore[m_v+2]=m_LevBonus;
			if(m_GoldenMode==1 && m_LevSheep==3){
				m_LevScore[m_v+4]=1;
			}
		}
		p_Save();
		return 0;
	}
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// A point counts only while its m_td entry is non-zero; edges are exclusive.
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_Control(){
		p_ResetDraw();
		p_SetSize(2,(float)(-3717));
		// Negative pause offsets clamp to 0, so the sticks never shift off the screen edge.
		m_x=m_PausedIn/2;
		if(m_x<0){
			m_x=0;
		}
		m_y=m_PausedIn/16;
		if(m_y<0){
			m_y=0;
		}
		if(m_EditMode==0){
			float leftX = m_x + 48;
			float leftY = bb_.g_jscrh - ( m_y + 32 );
			p_Stick(97, leftX, leftY + ( m_lbo * 8 ), 13 - m_Set[13], 4, 0.0f );
			float rightX = bb_.g_jscrw - (m_x + 48);
			float rightY = bb_.g_jscrh - ( m_y + 32 );
			p_Stick(97, rightX, rightY + ( m_rbo * 8 ), m_Set[13] + 12, 5, 0.0f );
			// m_mdis blocks a second toggle until it is cleared elsewhere.
			if(m_Paused>0 && p_MouseIn_Centered((float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh-(m_y+32)),512,64)!=0 && m_mdis==0 && m_mdAll>0){
				m_Set[13]=1-m_Set[13];
				m_mdis=1;
				p_PlaySFX(99,1,1,0);
			}
		}
		if(m_EditMode==1){
			p_SetSize(-2,2);
			float leftX = m_x + 48;
			float leftY = bb_.g_jscrh - ( m_y + 32 );
			p_Stick(97, leftX, leftY + ( m_lbo * 8 ), 12, 4, 0.0f );
			p_SetSize(2,2);
			float rightX = bb_.g_jscrw - (m_x + 48);
			float rightY = bb_.g_jscrh - ( m_y + 32 );
			p_Stick(97, rightX, rightY + ( m_rbo * 8 ), 12, 5, 0.0f );
		}
		return 0;
	}
	public final int p_GetURL(String t_URL,String t_Data){
		m_URLData="N/A";
		m_get_req=(new c_HttpRequest()).m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL "+t_URL+"?"+t_Data);
		m_GotURL=0;
		return 0;
	}
	public final int p_Submit(){
		String t_ftxt="";
		// Indices 0 to 31 are sent; each entry has spaces turned into %20 and ends with "!".
		for(m_n=0;m_n<=31;m_n=m_n+1){
			t_ftxt+=bb_std_lang.replace(m_LevEd_TXT[m_n]," ","%20")+"!";
		}
		p_GetURL("http://levels.example/SGR_Data.php","data="+t_ftxt);
		return 0;
	}

	/*
	 * Runs one frame of a side-scrolling sheep runner in p_Game, drawing and updating in the same
	 * pass. The camera first eases toward a target. Background tiles, a floor shadow and depth-sorted
	 * scenery are drawn next. Then each level object in m_Obj is animated, drawn and tested against
	 * the player for a leap bonus or fatal contact. When not editing, keys or mouse buttons drive
	 * running and jumping. When editing, a panel over the selected object changes its data, and the
	 * rebuild this needs waits until the object loop ends. A countdown in m_PlayOut drives the
	 * level-complete and intro sequences, and the HUD, flying bonus markers and the editor's level
	 * selector are drawn last.
	 */
	/**
	 * Keeps the game's state in mutable instance fields that p_Game reads and writes every frame.
	 * p_Game uses m_n, m_m, m_x, m_y, m_p, m_b and m_g as loop counters and array offsets. A method
	 * called inside one of those loops that assigned the same field would therefore change the loop it
	 * runs in.
	 */

    /**
     * Runs one full frame and always returns 0. The camera is eased before any drawing, so every
     * layer uses the same m_scrx. Objects are tested against m_px and m_py as they stood before
     * this frame's movement, because the player's movement is applied after the object loop.
     * Editor clicks only set t_rb, so p_Build(1) runs once, after the loop has finished reading
     * m_Obj and m_LevDat.
     */
    public final int p_Game() {
        p_LevInk(this.m_LevTheme, 1);
        p_CLS2D(this.m_r, this.m_g, this.m_b, 1.0f);
        int t_floorAt = (int) (bb_.g_jscrh - 64.0f);
        float t_dx = 0.0f;
        // The camera target keeps the player 160 pixels right of the screen's left edge. In edit
        // mode the player is parked at -640 and the camera aims at the selected object instead.
        // For example, EditBit 2 gives 2*150+300 = 600, minus half the screen width.
        this.m_aimx = this.m_px - 160.0f;
        if (this.m_EditMode == 1) {
            this.m_px = -640.0f;
            this.m_aimx = (float) ((this.m_EditBit * 150) + 300) - (bb_.g_jscrw / 2.0f);
        }
        this.m_aimy = 0.0f;
        // Eases the camera 1/32 of the remaining distance per frame: with m_scrx 0 and a target of
        // 320, t_shift is -10 and m_scrx becomes 10. t_shift is kept to offset and tilt the
        // p_Stick(5, ...) sprite drawn below.
        float t_shift = (this.m_scrx - this.m_aimx) / 32.0f;
        this.m_scrx -= t_shift;
        this.m_scry -= (this.m_scry - this.m_aimy) / 32.0f;
        p_LevInk(this.m_LevTheme, 2);
        p_SetCol((float) this.m_r, (float) this.m_g, (float) this.m_b, -3717.0f);
        p_Rect(0.0f - (bb_.g_overscan + 4.0f), (float) t_floorAt, bb_.g_jscrw + ((bb_.g_overscan + 4.0f) * 2.0f), (bb_.g_jscrh - ((float) t_floorAt)) + bb_.g_overscan);
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 0.15f);
        // Tiled background; the rows above the floor scroll slower for parallax
        for (this.m_x = -1; this.m_x <= 3; this.m_x++) {
            for (this.m_y = -3; this.m_y <= 1; this.m_y++) {
                if (this.m_y < 0) {
                    // Each column wraps with a period of 2560 (five 512-pixel tiles). Java's float
                    // % keeps the sign of the dividend, so the result can be negative, and the two
                    // checks below fold it into -768..1600. Example: column -1 on a floor row with
                    // m_scrx 3000 gives 1536-3000 = -1464, which % leaves at -1464 and the second
                    // check turns into 1096.
                    t_dx = (((float) ((this.m_x + 4) * 512)) - (this.m_scrx * 0.8f)) % 2560.0f;
                }
                if (this.m_y > -1) {
                    t_dx = (((float) ((this.m_x + 4) * 512)) - (this.m_scrx * 1.0f)) % 2560.0f;
                }
                if (t_dx > 1600.0f) {
                    t_dx -= 2560.0f;
                }
                if (t_dx < -768.0f) {
                    t_dx += 2560.0f;
                }
                // Rows -3 to 1 stack 512-pixel tiles, so row 0 is centred 256 pixels below the
                // floor line.
                float t_dy = ((float) (this.m_y * 512)) + 256.0f + ((float) t_floorAt);
                p_DrawImg(9, t_dx, t_dy, 0.0f);
            }
        }
        p_SetCol(0.0f, 0.0f, 0.0f, 0.05f);
        if (this.m_LevTheme == 3) {
            p_SetCol(200.0f, 0.0f, 0.0f, 0.05f);
        }
        // Twelve overlapping strips that all end at the floor line. The row just above the floor
        // is covered by all 12 at 5% opacity each, and the 12th row up by only one, so the shadow
        // fades upward. Theme 3 tints it red.
        for (this.m_y = 1; this.m_y <= 12; this.m_y++) {
            p_Rect(0.0f - (bb_.g_overscan + 4.0f), (float) (t_floorAt - this.m_y), bb_.g_jscrw + ((bb_.g_overscan + 4.0f) * 2.0f), (float) this.m_y);
        }
        p_ResetDraw();
        float t_spd = 0.0f;
        p_ResetDraw();
        if (this.m_LevTheme != 3) {
            // The sprite's x and tilt follow t_shift, so it swings while the camera moves and
            // settles when it stops. It is not drawn in theme 3.
            p_Stick(5, (bb_.g_jscrw * 0.8f) + (2.0f * t_shift), 96.0f - bb_math.g_Abs2(0.5f * t_shift), 0, 3, 1.5f * (-t_shift));
        }
        p_SetSize(2.0f, -3717.0f);
        if (this.m_LevTheme == 1) {
            p_Stick(5, 1024.0f - (this.m_scrx * 0.4f), (float) (t_floorAt - 128), 3, 3, 0.0f);
        }
        p_SetSize(2.0f, -3717.0f);
        if (this.m_LevTheme == 2 || this.m_LevTheme == 3) {
            p_SetSize(1.0f, -3717.0f);
        }
        // n runs to g_MaxScenery inclusive and is compared with record n+1, so m_Scenery must hold
        // g_MaxScenery+2 records. Only adjacent swaps are made, one pass per frame, so a record
        // several places out of order takes several frames to settle. Records with a smaller [3]
        // end up drawn first.
        for (this.m_n = 0; this.m_n <= bb_.g_MaxScenery; this.m_n++) {
            this.m_b = this.m_n * 10;
            // Swap with the next entry so scenery is kept ordered by depth
            if (this.m_Scenery[this.m_b + 3] > this.m_Scenery[this.m_b + 13]) {
                for (this.m_m = 0; this.m_m <= 9; this.m_m++) {
                    t_dx = this.m_Scenery[this.m_b + this.m_m];
                    this.m_Scenery[this.m_b + this.m_m] = this.m_Scenery[this.m_b + this.m_m + 10];
                    this.m_Scenery[this.m_b + this.m_m + 10] = t_dx;
                }
            }
            // Screen position scales the camera offset by the record's [3]: x 800 with factor 0.5
            // and m_scrx 600 lands at 500. Records more than 256 pixels off either side of the
            // screen are not drawn.
            float t_dx2 = this.m_Scenery[this.m_b + 1] - (this.m_scrx * this.m_Scenery[this.m_b + 3]);
            float t_dy2 = (bb_.g_jscrh * this.m_Scenery[this.m_b + 2]) - (this.m_scry * this.m_Scenery[this.m_b + 3]);
            if (this.m_Scenery[this.m_b] > 0.0f && this.m_Scenery[this.m_b] < 17.0f && t_dx2 > -256.0f && t_dx2 < bb_.g_jscrw + 256.0f) {
                p_Stick(6, t_dx2, t_dy2, (int) (this.m_Scenery[this.m_b] - 1.0f), 3, 0.0f);
            }
        }
        p_ResetDraw();
        p_ControlA();
        p_ResetDraw();
        int t_rb = 0;
        // Objects are numbered from 1, so record 0 of m_Obj is never read here. Each object's
        // record starts at n*50.
        for (this.m_n = 1; this.m_n <= this.m_LevLong; this.m_n++) {
            this.m_b = this.m_n * 50;
            float t_dx3 = this.m_Obj[this.m_b + 1];
            float t_dy3 = (float) (t_floorAt - 128);
            // Panel for the last object when it is selected. It offers only an Add button, and
            // only while EditBit is below 64.
            if (this.m_EditMode == 1 && this.m_EditBit + 1 == this.m_n && this.m_EditBit + 1 == this.m_LevLong && this.m_EditBit < 64) {
                float t_panelX = t_dx3 - 240.0f - this.m_scrx;
                p_ResetDraw();
                p_SetSize(2.0f, -3717.0f);
                this.m_y = 128;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_panelX, this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text(t_panelX, this.m_y, " Add Object", 0.0f, 0.0f);
                if (p_MouseIn(t_panelX, this.m_y, 220.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 1, 0);
                    t_rb = 1;
                }
                p_ResetDraw();
            }
            // Full panel for a selected object that is not the last. Each row is 220 pixels wide.
            // Clicking its left 64 pixels calls p_AddTo with -1, and its right 64 pixels (from
            // x+156) with +1. The second argument picks the row: 1 kind, 2 height, 3 offset, 4
            // speed.
            if (this.m_EditMode == 1 && this.m_EditBit + 1 == this.m_n && this.m_EditBit + 1 < this.m_LevLong) {
                float t_panelX = t_dx3 - 240.0f - this.m_scrx;
                p_ResetDraw();
                p_SetSize(2.0f, -3717.0f);
                // Remove is offered only for the object just before the last, and never for the
                // first. After a removal the selection steps back by one.
                if (this.m_EditBit + 1 == this.m_LevLong - 1 && this.m_EditBit > 0) {
                    this.m_y = 72;
                    p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                    p_Rect(t_panelX, this.m_y, 220.0f, 32.0f);
                    p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                    p_Text(t_panelX, this.m_y, " Remove Object", 0.0f, 0.0f);
                    if (p_MouseIn(t_panelX, this.m_y, 220.0f, 32.0f) != 0 && this.m_mdis == 0) {
                        this.m_mdis = 1;
                        p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                        p_AddTo(this.m_n, 1, -256);
                        t_rb = 1;
                        if (this.m_EditBit > 0) {
                            this.m_EditBit--;
                        }
                    }
                    // This Add button calls p_AddTo for object n+1 and moves the selection forward
                    // by one.
                    if (this.m_EditBit < 64) {
                        this.m_x = (int) (260.0f + t_panelX);
                        this.m_y = 128;
                        p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                        p_Rect((float) this.m_x, (float) this.m_y, 220.0f, 32.0f);
                        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                        p_Text((float) this.m_x, (float) this.m_y, " Add Object", 0.0f, 0.0f);
                        if (p_MouseIn((float) this.m_x, (float) this.m_y, 220.0f, 32.0f) != 0 && this.m_mdis == 0) {
                            this.m_mdis = 1;
                            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                            p_AddTo(this.m_n + 1, 1, 0);
                            t_rb = 1;
                            this.m_EditBit++;
                        }
                    }
                }
                this.m_y = 128;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_panelX, this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                // Kind label: p_BobName receives the object's first character minus '@', so 'A'
                // gives 1.
                p_Text(t_panelX, this.m_y, " " + p_BobName(this.m_LevDat.charAt((this.m_n - 1) * 8) - '@'), 0.0f, 0.0f);
                if (p_MouseIn(t_panelX, this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 1, -1);
                    t_rb = 1;
                }
                if (p_MouseIn(t_panelX + 156.0f, this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 1, 1);
                    t_rb = 1;
                }
                this.m_y += 36;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_panelX, this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                // Height is the second character read as a digit from '0', shown out of 6.
                p_Text(t_panelX, this.m_y, " " + (this.m_LevDat.charAt(((this.m_n - 1) * 8) + 1) - '0') + "/6 Height", 0.0f, 0.0f);
                if (p_MouseIn(t_panelX, this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 2, -1);
                    t_rb = 1;
                }
                if (p_MouseIn(t_panelX + 156.0f, this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 2, 1);
                    t_rb = 1;
                }
                this.m_y += 36;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_panelX, this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                // Offset is the third character minus '@', shown out of 20.
                p_Text(t_panelX, this.m_y, " " + (this.m_LevDat.charAt(((this.m_n - 1) * 8) + 2) - '@') + "/20 Offset", 0.0f, 0.0f);
                if (p_MouseIn(t_panelX, this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 3, -1);
                    t_rb = 1;
                }
                if (p_MouseIn(t_panelX + 156.0f, this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 3, 1);
                    t_rb = 1;
                }
                this.m_y += 36;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_panelX, this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                // Speed is the fourth character minus '/', so '0' shows as 1 and '7' shows as 8.
                p_Text(t_panelX, this.m_y, " " + (this.m_LevDat.charAt(((this.m_n - 1) * 8) + 3) - '/') + "/8 Speed", 0.0f, 0.0f);
                if (p_MouseIn(t_panelX, this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 4, -1);
                    t_rb = 1;
                }
                if (p_MouseIn(t_panelX + 156.0f, this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 4, 1);
                    t_rb = 1;
                }
                p_ResetDraw();
            }
            t_dx3 = this.m_Obj[this.m_b + 1];
            // Kinds 1 to 8 replace t_dy3, and kinds 4 to 6 also replace t_dx3, with the moving
            // part's position. The leap and collision tests after the chain therefore use that
            // part rather than the anchor.
            if (this.m_Obj[this.m_b] > 0.0f) {
                // Height in pixels from [2]: 2 units give m_h 64. t_cw and t_ch below are
                // half-sizes of the collision box, defaulting to 28.
                this.m_h = (int) (this.m_Obj[this.m_b + 2] * 32.0f);
                float t_cw = 28.0f;
                float t_ch = 28.0f;
                float t_kind = this.m_Obj[this.m_b];
                // 3717 marks the level's finish post
                if (t_kind == 3717.0f) {
                    t_cw = 0.0f;
                    t_ch = 0.0f;
                    p_SetRot(0.0f);
                    t_dy3 = (float) (t_floorAt - 128);
                    p_Stick(4, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 0, 1, 0.0f);
                    // The finish triggers once the player is 72 pixels past the post. Setting
                    // m_PlayOut to 1 starts the completion countdown and also stops any later
                    // death.
                    if (t_dx3 < this.m_px - 72.0f && this.m_PlayOut == 0) {
                        p_PlaySFX(11, 1.0f, 1.0f, 0.0f);
                        this.m_PlayOut = 1;
                        this.m_MusicPlayer.p_JM_Stop(1);
                    }
                } else if (t_kind == 1.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        // Phase wraps at 11520, which is 32 full turns. The angle seen by sin and
                        // cos is unchanged by the wrap, while the float stays bounded. Phase stops
                        // advancing while paused or after the game ends.
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    // Kind 1 bobs between floorAt-2h and floorAt: with h 64 it spans the 128
                    // pixels above the floor.
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 2.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + (this.m_Obj[this.m_b + 4] / 2.0f)) % 11520.0f;
                    }
                    // Kind 2 bounces at half speed from the floor up to 2h high, touching the
                    // floor at phase 0 and 180.
                    t_dy3 = ((float) t_floorAt) - (bb_math.g_Abs2((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) (this.m_h * 2)));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 3.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + (this.m_Obj[this.m_b + 4] / 2.0f)) % 11520.0f;
                    }
                    // Kind 3 mirrors kind 2: it rests 2h above the floor and drops to touch it at
                    // phase 90 and 270.
                    t_dy3 = ((float) (t_floorAt - (this.m_h * 2))) + (bb_math.g_Abs2((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) (this.m_h * 2)));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 4.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    // Kind 4 is a rotating arm. The radius here is 0, so this pivot sprite is
                    // drawn at (x, floorAt-h).
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 0.0f);
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 0.0f);
                    p_SetRot(0.0f);
                    p_Stick(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 0, 2, 0.0f);
                    this.m_m = 1;
                    // Draws [2] links at radius 32, 64 and so on. Each link lags the phase by d =
                    // ([2]-m)*speed degrees, so the arm trails into a curve: with [2] 3 and speed
                    // 2 the lags are 4, 2 and 0.
                    while (this.m_m <= this.m_Obj[this.m_b + 2]) {
                        this.m_d = (int) ((this.m_Obj[this.m_b + 2] - this.m_m) * this.m_Obj[this.m_b + 4]);
                        p_SetRot(-(this.m_Obj[this.m_b + 3] - ((float) this.m_d)));
                        t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        p_DrawImg(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 1.0f);
                        this.m_m++;
                    }
                    // The head sits at radius h, which equals [2]*32, so it lines up with the
                    // outermost link.
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) this.m_h));
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 5.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 0.0f);
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 0.0f);
                    p_SetRot(0.0f);
                    p_Stick(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 0, 2, 0.0f);
                    this.m_m = 1;
                    while (this.m_m <= this.m_Obj[this.m_b + 2]) {
                        this.m_d = (int) ((this.m_Obj[this.m_b + 2] - this.m_m) * this.m_Obj[this.m_b + 4]);
                        // Kind 5 swings like a pendulum. The swing angle is sin(phase)*90, so it
                        // sways up to 90 degrees either side of straight down, with links lagging
                        // as in kind 4. At phase 0 the head hangs at floorAt.
                        p_SetRot(90.0f - (((float) Math.sin((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * 90.0f));
                        t_dx3 = this.m_Obj[this.m_b + 1] + (((float) Math.sin((((float) Math.sin((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * 90.0f) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.cos((((float) Math.sin((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * 90.0f) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        p_DrawImg(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 1.0f);
                        this.m_m++;
                    }
                    t_dx3 = this.m_Obj[this.m_b + 1] + (((float) Math.sin((((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 90.0f) * bb_std_lang.D2R)) * ((float) this.m_h));
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.cos((((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 90.0f) * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 6.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    // Kind 6 repeats kind 4 with the angle negated, so the arm turns the other
                    // way.
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(-(this.m_Obj[this.m_b + 3]) * bb_std_lang.D2R)) * 0.0f);
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(-(this.m_Obj[this.m_b + 3]) * bb_std_lang.D2R)) * 0.0f);
                    p_SetRot(0.0f);
                    p_Stick(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 0, 2, 0.0f);
                    this.m_m = 1;
                    while (this.m_m <= this.m_Obj[this.m_b + 2]) {
                        this.m_d = (int) ((this.m_Obj[this.m_b + 2] - this.m_m) * this.m_Obj[this.m_b + 4]);
                        p_SetRot(this.m_Obj[this.m_b + 3] - ((float) this.m_d));
                        t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(-(this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(-(this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        p_DrawImg(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 1.0f);
                        this.m_m++;
                    }
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(-(this.m_Obj[this.m_b + 3]) * bb_std_lang.D2R)) * ((float) this.m_h));
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(-(this.m_Obj[this.m_b + 3]) * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 7.0f) {
                    // Kind 7 uses a narrow box, 18 across and 48 high in half-sizes.
                    t_cw = 18.0f;
                    t_ch = 48.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    // Sound latch [21] is set to 1 near phase 270, where the piece is highest at
                    // floorAt-48, and cleared near phase 90. The sound below therefore fires once
                    // per cycle.
                    if (bb_math.g_Abs2((this.m_Obj[this.m_b + 3] % 360.0f) - 270.0f) < 32.0f && this.m_Obj[this.m_b + 21] == 0.0f) {
                        this.m_Obj[this.m_b + 21] = 1.0f;
                    }
                    if (bb_math.g_Abs2((this.m_Obj[this.m_b + 3] % 360.0f) - 90.0f) < 32.0f) {
                        this.m_Obj[this.m_b + 21] = 0.0f;
                    }
                    t_dy3 = ((float) (this.m_h + t_floorAt - 48)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(0.0f);
                    p_SetSize(3.0f, -3717.0f);
                    // The frame cycles 4, 5, 6 with the object number.
                    p_Stick(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (this.m_n % 3) + 4, 1, 0.0f);
                    p_SetSize(1.0f, -3717.0f);
                } else if (t_kind == 8.0f) {
                    p_SetSize(0.5f, -3717.0f);
                    t_cw = 16.0f;
                    t_ch = 108.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        // Kind 8 runs on a 360-degree cycle at quarter speed, mapping its phase to
                        // a drop angle m_u. It holds 0 up to 80, ramps to 90 over 80..90 (phase 85
                        // gives 45), and holds 90 until 180. It then rises 90..180 up to 270 and
                        // is 0 after. The sound latch arms while m_u is held at 90.
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + (this.m_Obj[this.m_b + 4] / 4.0f)) % 360.0f;
                    }
                    if (this.m_Obj[this.m_b + 3] <= 80.0f) {
                        this.m_u = 0;
                    }
                    if (this.m_Obj[this.m_b + 3] > 80.0f && this.m_Obj[this.m_b + 3] <= 90.0f) {
                        this.m_u = (int) ((this.m_Obj[this.m_b + 3] - 80.0f) * 9.0f);
                    }
                    if (this.m_Obj[this.m_b + 3] > 90.0f && this.m_Obj[this.m_b + 3] <= 180.0f) {
                        this.m_u = 90;
                        if (this.m_Obj[this.m_b + 21] == 0.0f) {
                            this.m_Obj[this.m_b + 21] = 1.0f;
                        }
                    }
                    if (this.m_Obj[this.m_b + 3] > 180.0f && this.m_Obj[this.m_b + 3] <= 270.0f) {
                        this.m_u = (int) (this.m_Obj[this.m_b + 3] - 90.0f);
                        this.m_Obj[this.m_b + 21] = 0.0f;
                    }
                    if (this.m_Obj[this.m_b + 3] > 270.0f) {
                        this.m_u = 0;
                    }
                    // Triples the drop height; at m_u 90 the base of the column reaches the floor
                    // line.
                    this.m_h *= 3;
                    // Nine pieces are stacked 28 pixels apart upward from the base, each tilted 12
                    // degrees more than the one below. Only the top piece is drawn with p_Stick.
                    for (this.m_p = -4; this.m_p <= 4; this.m_p++) {
                        t_dy3 = ((((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_u * bb_std_lang.D2R)) * ((float) this.m_h))) + ((float) ((this.m_p - 4) * 28)));
                        p_SetRot(this.m_Obj[this.m_b + 5] + ((float) (this.m_p * 12)));
                        if (this.m_p == -4) {
                            p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) ((this.m_Obj[this.m_b + 10] + ((float) (this.m_p + 8))) % 4.0f), 2, 0.0f);
                        }
                        if (this.m_p > -4) {
                            p_DrawImg(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (this.m_Obj[this.m_b + 10] + ((float) (this.m_p + 8))) % 4.0f);
                        }
                    }
                    // The collision centre is the middle of the column, 4*28 above the base. With
                    // t_ch 108, the box nearly covers the column's 224-pixel span.
                    t_dy3 = (((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_u * bb_std_lang.D2R)) * ((float) this.m_h))) + (-4.0f * 28.0f);
                    p_SetSize(1.0f, -3717.0f);
                }
                // Plays the object's sound once per arming: state 1 becomes 2 here, and only the
                // object's own reset to 0 lets it arm again. Volume falls with distance and pan
                // follows the side. An object 300 pixels to the right gives volume 1-300/800 =
                // 0.625 and pan 300/600 = 0.5; pan is clamped to ±0.75.
                if (this.m_Obj[this.m_b + 21] == 1.0f) {
                    this.m_Obj[this.m_b + 21] = 2.0f;
                    float t_fd = bb_math.g_Abs2(t_dx3 - this.m_px) / 800.0f;
                    t_fd = 1.0f - t_fd;
                    float t_fp = (t_dx3 - this.m_px) / 600.0f;
                    if (t_fp > 0.75f) {
                        t_fp = 0.75f;
                    }
                    if (t_fp < -0.75f) {
                        t_fp = -0.75f;
                    }
                    if (t_fd < 0.0f) {
                        t_fd = 0.0f;
                    }
                    if (t_fd > 1.0f) {
                        t_fd = 1.0f;
                    }
                    if (this.m_Obj[this.m_b] == 7.0f) {
                        p_PlaySFX(15, 1.0f, t_fd, t_fp);
                    }
                    if (this.m_Obj[this.m_b] == 8.0f) {
                        p_PlaySFX(16, 1.0f, t_fd, t_fp);
                        this.m_ScreenShake = 4;
                    }
                }
                // Leap bonus, once per object. It applies when the player is mid-jump, within 24
                // pixels across, and the object's y is greater than m_py-32. The player then gains
                // 500 level bonus and a p_Gimme marker. The finish post is excluded.
                if (bb_math.g_Abs2(t_dx3 - this.m_px) < 24.0f && t_dy3 > this.m_py - 32.0f && this.m_pjump > 0.0f && this.m_Obj[this.m_b + 20] == 0.0f && this.m_Obj[this.m_b] != 3717.0f) {
                    this.m_Obj[this.m_b + 20] = 1.0f;
                    p_PlaySFX(6, 1.0f, 1.0f, 0.0f);
                    this.m_LevLeap++;
                    this.m_LevBonus += 500;
                    p_Gimme(500, this.m_px, (float) t_floorAt);
                }
                // Contact test with half-sizes pw+cw across and ph+ch down; the finish post has
                // both at 0 and is skipped. Death starts only in normal play, not while paused,
                // finishing or after the game ends.
                if ((t_cw > 0.0f || t_ch > 0.0f) && bb_math.g_Abs2(t_dx3 - this.m_px) < this.m_pw + t_cw && bb_math.g_Abs2(t_dy3 - this.m_py) < this.m_ph + t_ch && this.m_Dead == 0 && this.m_PlayOut == 0 && this.m_Paused == 0 && this.m_EndofGame == 0) {
                    this.m_Dead = 1;
                    this.m_MusicPlayer.p_JM_Stop(1);
                    p_PlaySFX(7, bb_random.g_Rnd2(0.7f, 1.3f), 0.6f, 0.0f);
                }
            }
        }
        if (this.m_EditMode == 0) {
            // Run input is keys 5 or 11, or the run mouse button chosen by m_Set[13]. Speed is 1,
            // or 0.7 in themes 20 and 11.
            if ((p_PlayKey(5, 1, 0) != 0 || p_PlayKey(11, 1, 0) != 0 || (this.m_lbo == 1 && this.m_Set[13] == 1) || (this.m_rbo == 1 && this.m_Set[13] == 0)) && this.m_Dead == 0 && this.m_PlayOut == 0 && this.m_EndofGame == 0 && this.m_Paused == 0) {
                t_spd = 1.0f;
                if (this.m_LevTheme == 20 || this.m_LevTheme == 11) {
                    t_spd = 0.7f;
                }
                this.m_ptap++;
                // Footsteps: m_ptap restarts after m_ptapl frames, a random 3 to 6 (8 to 12 in the
                // slow themes). The step sound plays on count 1, and only when on the ground.
                if (this.m_ptap > this.m_ptapl) {
                    this.m_ptap = 0;
                    this.m_ptapl = p_Rand(3.0f, 6.0f);
                    if (this.m_LevTheme == 20 || this.m_LevTheme == 11) {
                        this.m_ptapl = p_Rand(8.0f, 12.0f);
                    }
                }
                if (this.m_ptap == 1 && this.m_pjump == 0.0f) {
                    p_PlaySFX(3, 1.0f, 0.4f, 0.0f);
                }
            }
            // After the level has started, theme 4 keeps the player creeping at 0.25 whenever the
            // run input is off and no leap is in progress. Its own sound plays every 13 frames.
            // m_pwiggle restarts from 310 each frame, so the sway stays near one angle.
            if (this.m_LevTheme == 4 && t_spd == 0.0f && this.m_LevStarted == 1 && this.m_pleap == 0.0f) {
                t_spd = 0.25f;
                this.m_ptap++;
                if (this.m_ptap > 12 && this.m_Dead == 0 && this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_PlayOut == 0) {
                    p_PlaySFX(17, 1.0f, 0.5f, 0.0f);
                    this.m_ptap = 0;
                }
                this.m_pwiggle = 310.0f;
            }
            // Idle frames restart the footstep counter with a fresh limit.
            if (t_spd == 0.0f) {
                this.m_ptap = 0;
                this.m_ptapl = p_Rand(3.0f, 6.0f);
            }
            if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                // Full speed moves 6 pixels per frame. The first frame above 0.1 marks the level
                // as started, which enables the bonus drain and theme 4's creep.
                this.m_px += 6.0f * t_spd;
                if (t_spd > 0.1f) {
                    this.m_LevStarted = 1;
                }
            }
            // The run line is 24 pixels above the floor, raised by m_pleap.
            this.m_py = ((float) (t_floorAt - 24)) + this.m_pleap;
            this.m_prun += 14.0f * t_spd;
            // Sway advances a random 18 to 24 degrees per frame, scaled by speed. During the
            // completion sequence the speed is 0, but m_PlayOut*22 still moves the phase 22
            // degrees per frame, so the sprite keeps swaying.
            this.m_pwiggle = (this.m_pwiggle + (bb_random.g_Rnd2(18.0f, 24.0f) * t_spd)) % 360.0f;
            p_SetRot(((float) Math.sin((this.m_pwiggle + (this.m_PlayOut * 22)) * bb_std_lang.D2R)) * 6.0f);
            // Death arc: m_py rises by sin(Dead*3)*400, peaking 400 pixels up at Dead 30, while
            // the sprite spins 5 degrees per frame. After 90 frames a sheep is lost and p_Build(0)
            // is called.
            if (this.m_Dead > 0) {
                this.m_Dead++;
                if (this.m_Dead == 30) {
                    p_PlaySFX(14, 1.0f, 1.0f, 0.0f);
                }
                if (this.m_Dead > 90) {
                    this.m_LevSheep--;
                    p_Build(0);
                }
                this.m_py = (((float) (t_floorAt - 24)) + this.m_pleap) - (((float) Math.sin((this.m_Dead * 3) * bb_std_lang.D2R)) * 400.0f);
                p_SetRot((((float) Math.sin(this.m_pwiggle * bb_std_lang.D2R)) * 6.0f) + ((float) (this.m_Dead * 5)));
            }
            this.m_a = 0;
            // Jump input is keys 0 or 10, or the mouse button not used for running.
            if (p_PlayKey(0, 1, 0) != 0 || p_PlayKey(10, 1, 0) != 0 || (this.m_lbo == 1 && this.m_Set[13] == 0) || (this.m_rbo == 1 && this.m_Set[13] == 1)) {
                if (this.m_Dead == 0 && this.m_PlayOut == 0) {
                    this.m_a = 1;
                }
            }
            if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                if (this.m_a == 0) {
                    this.m_jdis = 0;
                }
                if (this.m_a == 1 && this.m_pjump == 0.0f && this.m_pleap == 0.0f && this.m_jdis == 0) {
                    this.m_pjump = 1.0f;
                    this.m_jdis = 1;
                    p_PlaySFX(8, bb_random.g_Rnd2(0.7f, 1.3f), 1.0f, 0.0f);
                }
                // Holding jump advances m_pjump by 3.5 per frame and releasing it by 7, so holding
                // lengthens and raises the jump. From 1 past 180, that is about 52 frames held
                // against 26 released. Themes 20 and 11 step by 1.5 or 3 and get half the lift.
                if (this.m_pjump > 0.0f && this.m_Dead == 0) {
                    if (this.m_LevTheme != 20 && this.m_LevTheme != 11) {
                        this.m_pjump += 3.5f;
                        if (this.m_a == 0) {
                            this.m_pjump += 3.5f;
                        }
                    }
                    if (this.m_LevTheme == 20 || this.m_LevTheme == 11) {
                        this.m_pjump += 1.5f;
                        if (this.m_a == 0) {
                            this.m_pjump += 1.5f;
                        }
                    }
                    p_SetRot(-(((float) Math.cos(this.m_pjump * bb_std_lang.D2R)) * 32.0f));
                    if (this.m_pjump > 180.0f) {
                        this.m_pjump = 0.0f;
                    }
                    // m_pleap rises while m_pjump is under 90 and falls after it, as the cosine
                    // changes sign there.
                    if (this.m_LevTheme != 20 && this.m_LevTheme != 11) {
                        this.m_pleap -= ((float) Math.cos(this.m_pjump * bb_std_lang.D2R)) * 14.0f;
                    }
                    if (this.m_LevTheme == 20 || this.m_LevTheme == 11) {
                        this.m_pleap -= ((float) Math.cos(this.m_pjump * bb_std_lang.D2R)) * 7.0f;
                    }
                }
                // Landing sound plays while m_pleap is within 15 pixels above the floor and the
                // jump is either over or past phase 45. This keeps it from firing on take-off,
                // where m_pleap is about -14 at phase 1.
                if (this.m_pleap < 0.0f && (this.m_pleap + 14.0f) > -1.0f && (this.m_pjump == 0.0f || this.m_pjump > 45.0f)) {
                    p_PlaySFX(4, 1.0f, 0.3f, 0.0f);
                }
                // With no jump active, any remaining height closes at 14 pixels per frame and is
                // clamped at 0.
                if (this.m_pjump == 0.0f) {
                    if (this.m_pleap < 0.0f) {
                        this.m_pleap += 14.0f;
                    }
                    if (this.m_pleap > 0.0f) {
                        this.m_pleap = 0.0f;
                    }
                }
            }
        }
        // During the completion sequence the player slides right 8 pixels per frame of m_PlayOut.
        p_Stick(1, (this.m_px - this.m_scrx) + ((float) (this.m_PlayOut * 8)), this.m_py - this.m_scry, 0, 1, 0.0f);
        p_SetRot(0.0f);
        // In edit mode the mouse buttons step the selection, which is clamped afterwards: with
        // m_LevLong 5 it stays within 0..4.
        if (this.m_EditMode == 1) {
            if (this.m_lbo == 1 && this.m_mdis == 0) {
                this.m_mdis = 1;
                this.m_EditBit--;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
            if (this.m_rbo == 1 && this.m_mdis == 0) {
                this.m_mdis = 1;
                this.m_EditBit++;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
            if (this.m_EditBit < 0) {
                this.m_EditBit = 0;
            }
            if (this.m_EditBit > this.m_LevLong - 1) {
                this.m_EditBit = this.m_LevLong - 1;
            }
        }
        if (t_rb == 1) {
            p_Build(1);
        }
        // Completion countdown. After 160 frames, level 5 of 5 returns to mode 1 with m_MenuPick
        // set to GameWorld*5+1, capped at 100 (world 2 gives 11). Earlier levels are scored and
        // the next one is built with 3 sheep.
        if (this.m_PlayOut > 0) {
            this.m_PlayOut++;
            if (this.m_PlayOut > 160) {
                if (this.m_GameType > -1) {
                    this.m_MenuPick++;
                    if (this.m_MenuPick > 100) {
                        this.m_MenuPick = 100;
                    }
                    if (this.m_Level == 5) {
                        p_ScoreLevel(this.m_Skipped);
                        // Setting m_PlayOut back to 90 keeps the over-160 branch from firing again
                        // on the next frame.
                        this.m_PlayOut = 90;
                        this.m_GameMode = 1;
                        p_PlaySFX(13, 1.0f, 1.0f, 0.0f);
                        this.m_PushTo = 1;
                        this.m_MenuPick = (this.m_GameWorld * 5) + 1;
                        if (this.m_MenuPick > 100) {
                            this.m_MenuPick = 100;
                        }
                    }
                    if (this.m_Level < 5) {
                        p_ScoreLevel(this.m_Skipped);
                        this.m_Level++;
                        this.m_LevSheep = 3;
                        p_Build(0);
                    }
                }
                // Editor test play (m_GameType -1) rebuilds the same level instead of advancing.
                if (this.m_GameType == -1) {
                    p_Build(0);
                }
            }
        }
        // Intro countdown from a negative value toward 0. A sound plays at -90. At -1 the random
        // generator is reseeded from the clock and stepped 101 times, which leaves the last draw
        // in m_r.
        if (this.m_PlayOut < 0) {
            this.m_PlayOut++;
            if (this.m_PlayOut == -90) {
                p_PlaySFX(12, 1.0f, 1.0f, 0.0f);
            }
            if (this.m_PlayOut == -1) {
                bb_random.g_Seed = bb_app.g_Millisecs();
                for (this.m_n = 0; this.m_n <= 100; this.m_n++) {
                    this.m_r = p_Rand(1.0f, 2.0f);
                }
            }
            if (this.m_PlayOut > 0) {
                this.m_PlayOut = 0;
            }
        }
        p_ResetDraw();
        this.m_GameTick++;
        // The displayed score closes 1/6 of the gap per frame using integer division. That
        // division stops moving once the gap is under 6, so the value snaps there. Counting from 0
        // toward 1000 it shows 166, then 305, and so on.
        this.m_ShowScore -= (this.m_ShowScore - this.m_Score) / 6;
        if (bb_math.g_Abs(this.m_ShowScore - this.m_Score) < 6) {
            this.m_ShowScore = this.m_Score;
        }
        p_SetCol(100.0f, 255.0f, 100.0f, 0.8f);
        p_SetSize(2.0f, -3717.0f);
        // The bonus drains by 1 per frame only during active play after the level has started, and
        // never goes below 0.
        if (this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_PlayOut == 0 && this.m_LevStarted == 1) {
            this.m_LevBonus--;
            if (this.m_LevBonus < 0) {
                this.m_LevBonus = 0;
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, 16.0f, " Bonus " + p_rstr(this.m_LevBonus, 4, "0"), 1.0f, 1.0f);
        if (this.m_LevSheep > 0) {
            p_SetSize(0.3f, -3717.0f);
            // Sheep icons are centred 36 pixels apart: with 3 left they sit at -36, 0 and +36 from
            // the screen centre.
            for (this.m_n = 0; this.m_n <= this.m_LevSheep - 1; this.m_n++) {
                p_DrawImg(1, (bb_.g_jscrw / 2.0f) - ((this.m_LevSheep - 1) * 18) + (this.m_n * 36), 40.0f, 0.0f);
            }
        }
        // Out of sheep: a skip button appears. Pressing it, or key 12, moves the player to
        // m_SkipTo, zeroes the bonus and starts the completion sequence marked as skipped.
        if (this.m_LevSheep < 1) {
            this.m_LevSheep = 0;
            p_SetSize(3.0f, -3717.0f);
            p_Stick(97, bb_.g_jscrw / 2.0f, 48.0f, 14, 2, 0.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 0.0f);
            this.m_a = p_Button(97, bb_.g_jscrw / 2.0f, 48.0f, 14);
            if ((this.m_a != 0 || p_PlayKey(12, 1, 0) != 0) && this.m_kdis == 0 && this.m_mdis == 0 && this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_PlayOut == 0) {
                this.m_px = this.m_SkipTo;
                this.m_Skipped = 1;
                this.m_LevBonus = 0;
                this.m_PlayOut = 1;
                p_PlaySFX(11, 1.0f, 1.0f, 0.0f);
            }
            p_SetSize(1.0f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_DrawImg(94, (bb_.g_jscrw / 2.0f) + 52.0f, 56.0f, 13.0f);
        }
        p_ResetDraw();
        if (this.m_GameType > -1) {
            p_SetCol(0.0f, 0.0f, 0.0f, 0.5f);
            p_Rect(bb_.g_jscrw - 96.0f, 8.0f, 96.0f, 32.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw - 2.0f, 25.0f, String.valueOf(this.m_Level) + "/5 ", 2.0f, 1.0f);
        }
        p_Control();
        p_Curtains();
        this.m_n = 0;
        // Each active marker draws its label with eight coloured dots around an ellipse 48 by 16,
        // scaled by the timer. It moves toward (screen centre, 24) by its distance divided by half
        // the timer, so a timer of 90 covers 1/45 of the gap. The timer drops by 3 per frame. The
        // slot frees when the marker is within 2 pixels of the target or the timer falls below 1.
        while (this.m_n <= 49) {
            this.m_g = this.m_n * 10;
            if (this.m_Gets[this.m_g] > 0.0f) {
                if (this.m_Gets[this.m_g] == 1.0f) {
                    p_SetSize(2.0f + (this.m_Gets[this.m_g + 3] / 90.0f), -3717.0f);
                    float t_fg = 1.0f + (this.m_Gets[this.m_g + 3] / 90.0f);
                    p_SetCol(100.0f, 255.0f, 100.0f, 0.9f);
                    p_Text(this.m_Gets[this.m_g + 1], this.m_Gets[this.m_g + 2], " Bonus!", 1.0f, 1.0f);
                    this.m_m = 1;
                    while (this.m_m <= 8) {
                        float t_dx4 = this.m_Gets[this.m_g + 1] + (((float) Math.sin(((this.m_m * 45) + this.m_Gets[this.m_g + 5]) * bb_std_lang.D2R)) * (48.0f * t_fg));
                        float t_dy4 = this.m_Gets[this.m_g + 2] - (((float) Math.cos(((this.m_m * 45) + this.m_Gets[this.m_g + 5]) * bb_std_lang.D2R)) * (16.0f * t_fg));
                        switch (this.m_m) {
                            case 1:
                                p_SetCol(255.0f, 0.0f, 0.0f, 0.8f);
                                break;
                            case 2:
                                p_SetCol(255.0f, 128.0f, 0.0f, 0.8f);
                                break;
                            case 3:
                                p_SetCol(255.0f, 255.0f, 0.0f, 0.8f);
                                break;
                            case 4:
                                p_SetCol(0.0f, 255.0f, 0.0f, 0.8f);
                                break;
                            case 5:
                                p_SetCol(0.0f, 255.0f, 255.0f, 0.8f);
                                break;
                            case 6:
                                p_SetCol(0.0f, 0.0f, 255.0f, 0.8f);
                                break;
                            case 7:
                                p_SetCol(128.0f, 0.0f, 255.0f, 0.8f);
                                break;
                            case 8:
                                p_SetCol(255.0f, 0.0f, 128.0f, 0.8f);
                                break;
                        }
                        p_DrawImg(96, t_dx4, t_dy4, 0.0f);
                        this.m_m++;
                    }
                    this.m_Gets[this.m_g + 5] = this.m_Gets[this.m_g + 5] + this.m_Gets[this.m_g + 6];
                    this.m_Gets[this.m_g + 1] = this.m_Gets[this.m_g + 1] - ((this.m_Gets[this.m_g + 1] - (bb_.g_jscrw * 0.5f)) / (this.m_Gets[this.m_g + 3] / 2.0f));
                    this.m_Gets[this.m_g + 2] = this.m_Gets[this.m_g + 2] - ((this.m_Gets[this.m_g + 2] - 24.0f) / (this.m_Gets[this.m_g + 3] / 2.0f));
                    if (bb_math.g_Abs2(this.m_Gets[this.m_g + 1] - (bb_.g_jscrw * 0.5f)) < 2.0f && bb_math.g_Abs2(this.m_Gets[this.m_g + 2] - 24.0f) < 2.0f) {
                        this.m_Gets[this.m_g] = 0.0f;
                    }
                    this.m_Gets[this.m_g + 3] = this.m_Gets[this.m_g + 3] - 3.0f;
                    if (this.m_Gets[this.m_g + 3] < 1.0f) {
                        this.m_Gets[this.m_g] = 0.0f;
                    }
                }
            }
            this.m_n++;
        }
        // Completion screen: each line slides in after its own m_PlayOut delay (20, 40, 40, 70)
        // and stops at 0. At m_PlayOut 1 the title sits 19*6 = 114 pixels above its place.
        if (this.m_PlayOut > 0) {
            p_ResetDraw();
            p_SetSize(3.0f, -3717.0f);
            this.m_y = this.m_PlayOut - 20;
            if (this.m_y > 0) {
                this.m_y = 0;
            }
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            if (this.m_Skipped == 0) {
                p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.2f) + ((float) (this.m_y * 6)), " Level Complete", 1.0f, 1.0f);
            }
            if (this.m_Skipped == 1) {
                p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.2f) + ((float) (this.m_y * 6)), " Level Skipped", 1.0f, 1.0f);
            }
            this.m_y = this.m_PlayOut - 40;
            if (this.m_y > 0) {
                this.m_y = 0;
            }
            p_SetCol(255.0f, 180.0f, 100.0f, 1.0f);
            p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.35f) + ((float) (this.m_y * 8)), " Bonus " + p_rstr(this.m_LevBonus, 4, "0"), 1.0f, 1.0f);
            this.m_y = this.m_PlayOut - 40;
            if (this.m_y > 0) {
                this.m_y = 0;
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(0.75f, -3717.0f);
            for (this.m_n = 0; this.m_n <= this.m_LevSheep - 1; this.m_n++) {
                p_DrawImg(1, (bb_.g_jscrw / 2.0f) - ((this.m_LevSheep - 1) * 46) + (this.m_n * 92), (bb_.g_jscrh * 0.5f) + ((float) (this.m_y * 12)), 0.0f);
            }
            p_SetSize(4.0f, -3717.0f);
            this.m_y = this.m_PlayOut - 70;
            if (this.m_y > 0) {
                this.m_y = 0;
            }
            p_SetCol(100.0f, 180.0f, 255.0f, 1.0f);
            p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.65f) - ((float) (this.m_y * 12)), " Score", 1.0f, 1.0f);
            // The level score is the bonus times sheep left plus one: 2 sheep and a 1500 bonus
            // give 4500.
            this.m_v = (this.m_LevSheep + 1) * this.m_LevBonus;
            p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.8f) - ((float) (this.m_y * 6)), " " + p_rstr(this.m_v, 5, "0"), 1.0f, 1.0f);
        }
        // Editor controls for m_GameType -1. The square at the top left toggles edit mode, and
        // leaving edit mode submits, saves and rebuilds the level. The zones either side of the
        // counter step the level 0..31, and each step does the same submit, save and rebuild.
        if (this.m_GameType == -1) {
            p_SetCol(100.0f, 255.0f, 100.0f, 0.5f);
            if (this.m_EditMode == 1) {
                p_SetCol(255.0f, 100.0f, 100.0f, 0.5f);
            }
            if (p_Touch(32.0f, 32.0f, 64.0f, 64.0f) != 0 && this.m_mdis == 0) {
                this.m_EditMode = 1 - this.m_EditMode;
                if (this.m_EditMode == 0) {
                    p_Submit();
                    p_Save();
                    p_Build(0);
                }
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                this.m_mdis = 1;
            }
            p_SetCol(0.0f, 0.0f, 0.0f, 0.5f);
            p_Rect(bb_.g_jscrw - 96.0f, 32.0f, 96.0f, 32.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw - 72.0f, 34.0f, String.valueOf(this.m_LevEd_Select) + "/31", 0.0f, 0.0f);
            if (p_MouseIn(bb_.g_jscrw - 104.0f, 32.0f, 40.0f, 64.0f) != 0 && this.m_mdis == 0 && this.m_LevEd_Select > 0) {
                this.m_LevEd_Select--;
                p_Submit();
                this.m_mdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                p_Save();
                p_Build(0);
            }
            if (p_MouseIn(bb_.g_jscrw - 40.0f, 32.0f, 40.0f, 64.0f) != 0 && this.m_mdis == 0 && this.m_LevEd_Select < 31) {
                this.m_LevEd_Select++;
                p_Submit();
                this.m_mdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                p_Save();
                p_Build(0);
            }
        }
        return 0;
    }

	/*
	 * Runs the pause overlay, in-game pause input, game restart, chunked save-string building,
	 * high-score placing and the game-over flyover, all through shared per-frame fields. p_InGame
	 * opens the pause state, and p_PauseMenu then slides the panel, edits the overscan and music
	 * settings and can end the game. p_GameOver counts m_Ending up while m_GameMode is 10, switches to
	 * mode 2 at 90 and then fades the message out. Scratch fields such as m_m, m_n, m_x and m_y are
	 * reused across methods, so a call can overwrite values another method is still reading.
	 */
	// Pause menu, in-game input handling, game start, score saving, the placing text and the game-over screen.
	
	/**
	 * The sound setting's next value, for the menu's sound button and the pause menu's button and
	 * key: with music m_Set[5] cycles 0 to 3, without it toggles 0 and 1, and a value left over
	 * from music mode becomes 0.
	 */
	public final int p_NextSoundSetting(){
		if (bb_.g_HasMusic==1){m_Set[5]=(m_Set[5]+1)%4;}
		if (bb_.g_HasMusic==0){
			m_Set[5]=1-m_Set[5];
			if ((m_Set[5]<0)||(m_Set[5]>1)){m_Set[5]=0;}
		}
		return 0;
	}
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
				p_NextSoundSetting();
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
				p_NextSoundSetting();
				m_kdis=1;p_PlaySFX(98,1,.5f,0);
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
		}
		if (m_n==1){
			t_nth="1st!";
		}else{
			if (m_n==2){
				t_nth="2nd";
			}else{
				if (m_n==3){
					t_nth="3rd";
				}else{
					if (m_n==4){
						t_nth="4th";
					}else{
						if (m_n==5){
							t_nth="5th";
						}else{
							if (m_n==6){
								t_nth="6th";
							}else{
								if (m_n==7){
									t_nth="7th";
								}else{
									if (m_n==8){
										t_nth="8th";
									}else{
										if (m_n==9){
											t_nth="9th";
										}else{
											if (m_n==10){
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

	/*
	 * Draws a credits screen, draws a badge list, and loads images and sounds one asset per call. The
	 * credits screen is a grid of square tiles that fly in and fade up as m_CreditsIn rises toward 30.
	 * Over the grid it draws a looping column of credit text and four corner dials. The badge list
	 * eases its scroll offset toward a target set by keys or dragging. The short-named int fields are
	 * scratch values reused by these methods, so no method can rely on their values from an earlier
	 * call.
	 */
    /**
     * Draws one frame of the credits overlay and closes it on a mouse press or one of three keys;
     * call it once per frame for the scroll and fly-in to advance.
     */
    public final int p_CreditBox(){
        p_ResetDraw();
        m_credx=9;
        m_credy=9;
        // Cells are square, sized by the larger of width/12 and height/12: for 960x640, t_gw=80
        // and t_gh=53.3 both become 80, giving m_credx=12 and m_credy=8.
        float t_gw=bb_.g_jscrw/12.0f;
        float t_gh=bb_.g_jscrh/12.0f;
        if(t_gh>t_gw){
            t_gw=t_gh;
        }
        if(t_gw>t_gh){
            t_gh=t_gw;
        }
        m_credx=(int)(bb_.g_jscrw/t_gw);
        m_credy=(int)(bb_.g_jscrh/t_gh);
        // Offsets that centre the grid; in the 960x640 case both are 0.
        float t_cx=bb_.g_jscrw/2.0f-(float)(m_credx)*t_gw*0.5f;
        float t_cy=bb_.g_jscrh/2.0f-(float)(m_credy)*t_gh*0.5f;
        // m_p is the remaining fly-in distance, 0 once m_CreditsIn reaches 30; alpha rises with
        // m_CreditsIn and tile size grows over its first 20 steps.
        m_p=30-m_CreditsIn;
        p_Alpha((float)(m_CreditsIn)/30.0f);
        float t_gz=t_gw;
        if(m_CreditsIn<20){
            t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
        }
        m_x=0;
        float t_dy;
        while(m_x<=m_credx){
            m_y=0;
            while(m_y<=m_credy){
                // Signed column distance from the centre, pushed down by one when below 1 so no
                // column has 0 and every tile is displaced. The offset is m_p*q*|q|, quadratic and
                // outward: with m_p=10, q=-2 moves 40 left and q=3 moves 90 right.
                m_q=m_x-m_credx/2;
                if(m_q<1){
                    m_q-=1;
                }
                float t_dx=(float)(m_x)*t_gw+(float)(m_p)*(float)(m_q)*(float)(bb_math.g_Abs(m_q))+t_cx;
                // Shifts by half a tile so the tile is centred on its computed point.
                t_dx-=t_gz/2.0f;
                m_q=m_y-m_credy/2;
                if(m_q<1){
                    m_q-=1;
                }
                t_dy=(float)(m_y)*t_gh+(float)(m_p)*(float)(m_q)*(float)(bb_math.g_Abs(m_q))+t_cy;
                t_dy-=t_gz/2.0f;
                p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
                // Edge tiles start black and inner tiles white; the 1-pixel oversize closes gaps
                // between tiles.
                if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
                    p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
                }
                p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
                // Inner tiles get a grey face inset 2 px on each side. On the second-last row,
                // columns 4 to m_credx-3 start 6 px earlier and are 24 px wider, so neighbours
                // overlap into one bar. With t_gz=80 a normal face is 76 wide and a bar face 104;
                // column m_credx-3 gets 84.
                if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
                    p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
                    m_q=2;
                    m_w=2;
                    m_e=4;
                    m_r=4;
                    if(m_y==m_credy-1){
                        if(m_x>3 && m_x<m_credx-2){
                            m_q=-6;
                            m_e=-24;
                        }
                        if(m_x==m_credx-3){
                            m_e=-4;
                        }
                    }
                    p_Rect((float)(m_q)+t_dx, (float)(m_w)+t_dy, t_gz-(float)(m_e), t_gz-(float)(m_r));
                }
                if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
                    p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
                    // Each ramp is clamped to 0..255. It scales by 512 over the inner span, so it
                    // saturates halfway: with m_credx=12, x=1 gives 0 and x=6 gives 255. m_f
                    // scales by 255, so it spans the full width.
                    m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
                    if(m_b<0){
                        m_b=0;
                    }
                    if(m_b>255){
                        m_b=255;
                    }
                    m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
                    if(m_d<0){
                        m_d=0;
                    }
                    if(m_d>255){
                        m_d=255;
                    }
                    m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
                    if(m_c<0){
                        m_c=0;
                    }
                    if(m_c>255){
                        m_c=255;
                    }
                    m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
                    if(m_e<0){
                        m_e=0;
                    }
                    if(m_e>255){
                        m_e=255;
                    }
                    m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
                    if(m_f<0){
                        m_f=0;
                    }
                    if(m_f>255){
                        m_f=255;
                    }
                    // Each edge gets its own colour ramp. These checks run in order, so at a
                    // corner the later edge test sets the colour.
                    if(m_y==0){
                        p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
                    }
                    if(m_x==0){
                        p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
                    }
                    if(m_x==m_credx){
                        p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
                    }
                    if(m_y==m_credy){
                        p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
                    }
                    // The coloured strip fills the tile along the edge's outward direction and is
                    // inset 8 px on the two other sides.
                    m_q=8;
                    m_w=8;
                    m_e=16;
                    m_r=16;
                    if(m_x==0 || m_x==m_credx){
                        m_q=0;
                        m_e=0;
                    }
                    if(m_y==0 || m_y==m_credy){
                        m_w=0;
                        m_r=0;
                    }
                    // corners get no inner rectangle
                    m_c=1;
                    // m_c is reused here as a flag, after its ramp value has already been used for
                    // the colour.
                    if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
                        m_c=0;
                    }
                    if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
                        m_c=0;
                    }
                    if(m_c==1){
                        p_Rect((float)(m_q)+t_dx, (float)(m_w)+t_dy, t_gz-(float)(m_e),t_gz-(float)(m_r));
                    }
                }
                m_y+=1;
            }
            m_x+=1;
        }
        m_z=m_credx;
        if(m_Orientation==0){
            m_z=m_credy;
        }
        p_Alpha((float)(m_CreditsIn)/30.0f);
        p_SetSize(1.0f,-3717.0f);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        // The test card, slot 91, sits at screen centre and drops in from above by m_p*24.
        p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        // Text climbs 0.3 px per call; each 16 px wraps back and advances m_credscrB, so a new
        // line appears about every 54 calls.
        m_credscrA-=0.3f;
        if(m_credscrA<-16.0f){
            m_credscrA+=16.0f;
            m_credscrB+=1;
        }
        m_t=bb_.g_CreditText.length-1;
        m_n=-3;
        while(m_n<=4){
            // Eight lines, n=-3..4, fade with distance from centre. With m_credscrA=0, n=0 gives
            // fp=0 and full alpha; n=-3 gives 48/40-0.3=0.9 and alpha 0.1.
            float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
            if(t_fp<0.0f){
                t_fp=0.0f;
            }
            if(t_fp>1.0f){
                t_fp=1.0f;
            }
            p_Alpha(1.0f-t_fp);
            // Java % keeps the sign of the dividend, so a negative result wraps: with m_t=10,
            // m_credscrB=1 and n=-3, -2 becomes 8.
            m_m=(m_n+m_credscrB)%m_t;
            if(m_m<0){
                m_m=m_t+m_m;
            }
            float t_dx2=bb_.g_jscrw/2.0f+24.0f;
            float t_dy2=bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16);
            p_Text(t_dx2, m_credscrA+t_dy2,bb_.g_CreditText[m_m],0.8f,0.8f);
            m_n+=1;
        }
        p_Alpha((float)(m_CreditsIn)/30.0f);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_SetSize(0.4f,-3717.0f);
        // The logo, slot 98, sits on the second-last row where the widened bar tiles are, rising
        // into place by m_p*4.
        t_dy=(float)(m_credy-1)*t_gh+(float)(m_p*4)+t_cy;
        p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
        p_ResetDraw();
        p_Alpha((float)(m_CreditsIn)/30.0f);
        // Four dials sit 1.5 cells in from each corner and slide in by m_p*6 horizontally and
        // m_p*3 vertically. The top-left dial shows device width, device height and m_fpsua; the
        // top-right shows the virtual screen size and m_fpsra.
        float t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
        t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_Oval(t_dx,t_dy,t_gz,t_gz);
        p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
        p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_Text(t_dx,t_dy-16.0f, " "+String.valueOf((int)(float)(Math.floor((float)(bb_graphics.g_DeviceWidth())))),0.8f,0.8f);
        p_Text(t_dx,t_dy, " "+String.valueOf((int)(float)(Math.floor((float)(bb_graphics.g_DeviceHeight())))),0.8f,0.8f);
        p_Text(t_dx,t_dy+16.0f, " "+String.valueOf((int)(float)(Math.floor((float)(m_fpsua)))),0.8f,0.8f);
        t_dx=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
        t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_Oval(t_dx,t_dy,t_gz,t_gz);
        p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
        p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_Text(t_dx,t_dy-16.0f, " "+String.valueOf((int)(float)(Math.floor(bb_.g_jscrw))),0.8f,0.8f);
        p_Text(t_dx,t_dy, " "+String.valueOf((int)(float)(Math.floor(bb_.g_jscrh))),0.8f,0.8f);
        p_Text(t_dx,t_dy+16.0f, " "+String.valueOf((int)(float)(Math.floor((float)(m_fpsra)))),0.8f,0.8f);
        t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
        t_dy=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_Oval(t_dx,t_dy,t_gz,t_gz);
        p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
        p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_SetSize(1.0f,-3717.0f);
        // The bottom-left dial shows frame 12 of the button sheet, and the bottom-right shows
        // image 93 at 0.3 scale.
        p_DrawImg(95,t_dx,t_dy,12.0f);
        t_dx=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
        t_dy=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_Oval(t_dx,t_dy,t_gz,t_gz);
        p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
        p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
        p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
        p_SetSize(0.3f,-3717.0f);
        p_DrawImg(93,t_dx,t_dy,0.0f);
        // m_mdis and m_kdis make one press close the screen only once; this method never clears
        // them.
        if(m_mdAll>0 && m_mdis==0){
            m_mdis=1;
            m_CreditsOn=0;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(m_kdis==0){
            if((p_PlayKey(15,1,0))!=0 || (p_PlayKey(10,1,0))!=0 || (p_PlayKey(11,1,0))!=0){
                m_kdis=1;
                m_CreditsOn=0;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        return 0;
    }
    /**
     * Entries are "name|detail" strings split by the two methods below; only badge 0 has one, and
     * other numbers return "".
     */
    public final String p_BadgeID(int t_fn){
        if(t_fn==0){
            return "Test Badge|This is a Test Badge which has no purpose.";
        }
        return "";
    }
    public final String p_BadgeName(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
    }
    public final String p_BadgeDetail(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
    }
    /**
     * Draws the badge panel, with an orange frame at 80% width behind a dark red body at 76%. Each
     * extends 1 px past the top and bottom so no edge line shows. m_q stays -1 unless a badge
     * button is hit.
     */
    public final int p_BadgesBox(){
        p_ResetDraw();
        p_SetCol(255.0f,125.0f,0.0f,0.8f);
        p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
        p_SetCol(100.0f,0.0f,0.0f,0.8f);
        p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_y=(int)(m_BadgesScr);
        m_q=-1;
        // Keys 8 and 0 move the target by 16 px. The target is clamped at 0 so the list cannot
        // scroll above its start.
        if((p_PlayKey(8,1,0))!=0){
            m_BadgesAimScr-=16.0f;
        }
        if((p_PlayKey(0,1,0))!=0){
            m_BadgesAimScr+=16.0f;
        }
        if(m_BadgesAimScr>0.0f){
            m_BadgesAimScr=0.0f;
        }
        // Dragging right of the panel's left edge moves the target by 1.5 times the difference
        // between m_mwy and m_my.
        if(m_md>0 && (float)(m_mx)>bb_.g_jscrw*0.12f){
            m_d=m_mwy-m_my;
            m_BadgesAimScr-=(float)(m_d)*1.5f;
        }
        // Closes a sixth of the gap per call and snaps once within 6 px: 0 toward -60 goes -10,
        // then about -18.3.
        m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
        if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
            m_BadgesScr=m_BadgesAimScr;
        }
        m_b=0;
        while(m_b<=-1){
            if(m_y>-72 && (float)(m_y)<bb_.g_jscrh+72.0f){
                p_SetSize(2.0f,-3717.0f);
                p_Alpha(0.5f);
                if(m_Badge[m_b]){
                    p_Alpha(1.0f);
                }
                p_Text(0.18f*bb_.g_jscrw, (float)(m_y+16), p_BadgeName(m_b),0.0f,0.0f);
                if(m_Badge[m_b]){
                    p_SetSize(1.0f,-3717.0f);
                    if((p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b))!=0){
                        m_q=m_b;
                    }
                }
            }
            m_y+=72;
            m_b+=1;
        }
        // A selected badge gets a darkened band with its frame at triple size and its detail text
        // below.
        if(m_q>-1){
            p_SetCol(0.0f,40.0f,80.0f,0.7f);
            p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(3.0f,-3717.0f);
            p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_q));
            p_SetSize(1.5f,-3717.0f);
            p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
        }
        return 0;
    }
    public final int p_LoadImgRaw(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
        String t_f=t_file+".png";
        m_img[t_fi]=null;
        m_img[t_fi]=bb_graphics.g_LoadImage2(t_f,t_width,t_height,t_frames,t_flags);
        m_imgd[t_fi*3]=t_width;
        m_imgd[t_fi*3+1]=t_height;
        m_imgd[t_fi*3+2]=t_frames;
        return 0;
    }
    /**
     * Pads the number to three digits, so 7 loads "sfx/007.wav" and 42 loads "sfx/042.wav".
     */
    public final int p_LoadSFX(int t_fs){
        if(t_fs<10){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>9 && t_fs<100){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>99){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
        }
        return 0;
    }
    /**
     * Sets the scale for the device size. It is 1, or 2 once either dimension exceeds 630, or 4
     * beyond 1230; the later check overrides. m_J_RetinaD is its reciprocal, so 1024x768 gives 2
     * and 0.5.
     */
    public final int p_Loader(){
        m_J_Retina=1;
        m_J_RetinaD=1.0f;
        if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
            m_J_Retina=2;
            m_J_RetinaD=0.5f;
        }
        if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
            m_J_Retina=4;
            m_J_RetinaD=0.25f;
        }
        // Loads one asset per call, chosen by the step number, then advances. Other code must set
        // a nonzero start, because step 0 falls to the else branch and stays 0. After step 36 the
        // value 37 does the same, ending the sequence.
        if(m_J_Loader==1){
            p_LoadImg(97,"common/icons",32,32,16,1);
        }else if(m_J_Loader==2){
            p_LoadImg(95,"common/Buttons",64,64,16,1);
        }else if(m_J_Loader==3){
            p_LoadImg(94,"common/dpad",32,32,16,1);
        }else if(m_J_Loader==4){
            p_LoadImg(92,"common/icade",64,64,2,1);
        }else if(m_J_Loader==5){
            p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
            // Two images load in this step, so steps and slots do not map one to one.
            p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
        }else if(m_J_Loader==6){
            p_LoadFont(90,"fonts/editundo",7,10);
        }else if(m_J_Loader==7){
            p_LoadSFX(1);
        }else if(m_J_Loader==8){
            p_LoadSFX(95);
        }else if(m_J_Loader==9){
            p_LoadSFX(98);
        }else if(m_J_Loader==10){
            p_LoadSFX(99);
        }else if(m_J_Loader==11){
            p_LoadImg(99,"menu",256,256,4,1);
        }else if(m_J_Loader==12){
            p_LoadImg(98,"logo",256,128,1,1);
        }else if(m_J_Loader==13){
            p_LoadImg(96,"parts",8,8,16,1);
        }else if(m_J_Loader==14){
            p_LoadImg(80,"BadgesA",64,64,64,1);
        }else if(m_J_Loader==15){
            p_LoadImg(1,"sheep",128,128,1,1);
        }else if(m_J_Loader==16){
            p_LoadImg(2,"Spike_Metal",128,128,4,1);
        }else if(m_J_Loader==17){
            p_LoadImg(9,"fuzz",256,256,1,1);
        }else if(m_J_Loader==18){
            p_LoadImg(5,"large_001",128,128,4,1);
        }else if(m_J_Loader==19){
            p_LoadImg(6,"small_001",64,64,16,1);
        }else if(m_J_Loader==20){
            p_LoadSFX(3);
        }else if(m_J_Loader==21){
            p_LoadSFX(4);
        }else if(m_J_Loader==22){
            p_LoadSFX(5);
        }else if(m_J_Loader==23){
            p_LoadSFX(6);
        }else if(m_J_Loader==24){
            p_LoadSFX(7);
        }else if(m_J_Loader==25){
            p_LoadSFX(8);
        }else if(m_J_Loader==26){
            p_LoadSFX(10);
        }else if(m_J_Loader==27){
            p_LoadImg(3,"elements",64,64,16,1);
        }else if(m_J_Loader==28){
            p_LoadImg(4,"goal",128,128,1,1);
        }else if(m_J_Loader==29){
            p_LoadImg(8,"curtain",128,128,1,1);
        }else if(m_J_Loader==30){
            p_LoadSFX(11);
        }else if(m_J_Loader==31){
            p_LoadSFX(12);
        }else if(m_J_Loader==32){
            p_LoadSFX(13);
        }else if(m_J_Loader==33){
            p_LoadSFX(14);
        }else if(m_J_Loader==34){
            p_LoadSFX(15);
        }else if(m_J_Loader==35){
            p_LoadSFX(16);
        }else if(m_J_Loader==36){
            p_LoadSFX(17);
        }else{
            m_J_Loader=0;
        }
        // Advances only while loading is active, so a reset to 0 in the else branch stays at 0.
        if(m_J_Loader>0){
            m_J_Loader+=1;
        }
        p_WaitStart(1);
        return 0;
    }

	/*
	 * Runs one frame of the app and receives the result of an HTTP request. Each update reads mouse
	 * and touch input into virtual-screen coordinates, runs the handler for the current m_GameMode,
	 * then layers save, game-over, credits and badge overlays on top. It then turns iCade characters,
	 * on-screen DPad presses and accelerometer tilt into the shared m_but and m_J_AX/m_J_AY state that
	 * the mode handlers read on the next frame. It ends by drawing debug text and the badge sliders.
	 * The HTTP callback only stores the response text and raises m_GotURL.
	 */



  public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
    p_DrawImg(t_fi,t_fx,t_fy,t_ff);
    // Hit test against the first touch slot only, using a box of half the image's width and height
    // each side of the centre, scaled by the retina and screen factors. For example, with width 64
    // and both factors at 1, centre x 100 accepts x strictly between 68 and 132. It also needs
    // m_mdAll, so a stale position doesn't count without a press.
    return (((m_tx[0])>(t_fx-(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f)
    && (m_tx[0])<(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx
    && (m_ty[0])>(t_fy-(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f)
    && (m_ty[0])<(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy) && m_mdAll>0)?1:0;
  }
  public final int p_ShowBadges(){
    p_ResetDraw();
    m_w=160;
    // Walks slots 0 to 12 and stacks each active slot's slider 34 pixels higher than the last,
    // starting from the bottom of the screen.
    for(m_b=0;m_b<=12;m_b=m_b+1){
      if(m_BadgeTick[m_b]>0){
        m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
        //Slide in, then slide out near the end
        m_x=-m_w+m_BadgeTick[m_b]*16;
        if(m_BadgeTick[m_b]>240-(m_w/16)){
         m_x=-m_w+(240-m_BadgeTick[m_b])*16;
        }
        if(m_x>0){
         m_x=0;
        }
        if(m_BadgeTick[m_b]>240){
         m_BadgeTick[m_b]=0;
        }
        //Draw 'Slider Box' Color
        p_SetCol(0.0f,0.0f,80.0f,0.8f);
        p_Rect(m_x,bb_.g_jscrh-34*(m_b+1),160.0f,32.0f);
        //Draw 'Slider Text'
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_Text(m_x+16,4+(bb_.g_jscrh-(34*(m_b+1))),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f);
        //Draw 'Slider Icon'
        if(m_BadgeGet[m_b]<64){
          // The icon is drawn at half size only for badge ids below 64, and the size is restored
          // to 1.0 afterwards.
          p_SetSize(0.5f,-3717.0f);
          p_DrawImg(80,m_x+(m_w-16),bb_.g_jscrh-(34*(m_b+1))+16.0f,m_BadgeGet[m_b]);
          p_SetSize(1.0f,-3717.0f);
        }
      }
    }
    return 0;
  }
  @Override public final int p_OnUpdate(){
    m_but[19]=bb_input.g_JoyHit(14,0)>0?1:0;
    if(bb_input.g_KeyHit(432)!=0){
      bb_std_lang.error("");
    }
    //LISTEN-DEBUG
    if(bb_input.g_KeyHit(121)!=0){
      bb_.g_DebugMode=1-bb_.g_DebugMode;
    }
    //ASYNC EVENTS
    bb_asyncevent.g_UpdateAsyncEvents();
    //FRAME-RATE
    if(bb_app.g_Millisecs()-m_lmsu>0){
      // The guard skips the division when no millisecond has passed since the last frame, which
      // would otherwise divide by zero.
      m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
    }
    // This is an integer running average weighted 9 to 1. For example, an average of 60 and a new
    // reading of 50 give (540+50)/10 = 59.
    m_fpsua=(m_fpsua*9+m_fpsu)/10;
    m_lmsu=bb_app.g_Millisecs();
    //MUSIC
    if(bb_.g_HasMusic==1){
      // The second argument is 1 only when setting 5 is 1 or 3.
      m_MusicPlayer.p_JM_Alive_U(m_Paused,((m_Set[5] != 1 && m_Set[5] != 3)?0:1));
    }
    m_mwx=m_mx;
    m_mwy=m_my;
    // Vertical overscan is the horizontal overscan scaled by the device's height-to-width ratio.
    float t_o2=bb_.g_overscan*((float)bb_graphics.g_DeviceHeight()/bb_graphics.g_DeviceWidth());
    m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
    m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
    // On a fresh press the previous position is set to the current one, so the first frame of a
    // drag has zero movement.
    if(m_md==0 && bb_input.g_MouseDown(0)!=0){
      m_mwx=m_mx;
      m_mwy=m_my;
    }
    
    m_mdAll=bb_input.g_MouseDown(0);
    m_mdAll2=bb_input.g_MouseHit(0);
    for(m_n=0;m_n<=9;m_n=m_n+1){
      m_td[m_n]=0;
      m_tx[m_n]=-3717;
      m_ty[m_n]=-3717;
      // Any touch also sets m_mdAll, so touch screens drive the same "down" checks as the mouse.
      // m_mdAll2 still reflects only the mouse hit.
      if(bb_input.g_TouchDown(m_n)!=0){
        m_td[m_n]=1;
        m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
        m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_o2)/m_scaleY);
        this.m_mdAll=1;
      }
    }
    m_md=bb_input.g_MouseDown(0);
    //Still Down?
    if(m_mdAll==0){
      m_mdis=0;
    }
    //Down/Hit Delay
    if(m_mdel>0){
      m_mdel-=1;
    }
    //Any Key Still Down?
    if(p_PlayKey(0,1,0)==0 && p_PlayKey(3,1,0)==0 && p_PlayKey(5,1,0)==0 && p_PlayKey(8,1,0)==0 && p_PlayKey(10,1,0)==0 && p_PlayKey(11,1,0)==0 && p_PlayKey(12,1,0)==0 && p_PlayKey(13,1,0)==0 && p_PlayKey(14,1,0)==0 && p_PlayKey(15,1,0)==0 && p_PlayKey(16,1,0)==0 && p_PlayKey(17,1,0)==0 && p_PlayKey(99,1,0)==0){
      m_kdis=0;
    }
    
    //Close credits/badges and block input until released
    if(m_kdis==0 && m_mdis==0 && p_PlayKey(99,1,0)!=0 && this.m_GameMode==1 && (m_CreditsOn==1 || this.m_BadgesOn==1)){
      m_CreditsOn=0;
      m_BadgesOn=0;
      m_kdis=1;
      this.m_mdis=1;
    }
    //LOADER
    if(this.m_J_Loader==0)
    {
      //GAME-MODE
        if(m_GameMode==1){
          p_Menu();
        }else if(m_GameMode==2){
          p_LoadMenu();
          // Loading runs for a single frame, and the mode switches straight to the menu.
          this.m_GameMode=1;
        }else if(m_GameMode==5){
          p_WaitStart(0);
        }else if(m_GameMode==10){
          p_Game();
          p_InGame();
        }else if(m_GameMode==11){
          p_LoadGame();
        }
      //Save
      if(this.m_SaveGoop<1500){
        p_SavePiece();
      }
    //Game-Over
      if(this.m_GameMode==10 && this.m_EndofGame>0){
        p_GameOver();
      }
      if(this.m_GameMode==1 || this.m_GameMode==2){
        p_GameOver();
      }
      //CREDITS?
      if(this.m_GameMode==1 && (m_CreditsOn==1 || m_CreditsIn>0)){
         p_CreditBox();
      }
      if(m_CreditsOn==0 && m_CreditsIn>0){
        m_CreditsIn-=1;
      }
      if(m_CreditsOn==1 && m_CreditsIn<30){
        m_CreditsIn+=1;
      }
      if(this.m_GameMode==1 && m_BadgesOn==1){
        p_BadgesBox();
      }
    }
    // While a loader count is set, the loader is drawn and none of the mode handlers above run.
    if(this.m_J_Loader>0){
      p_Loader();
    }
    //iCade: each button sends one key on press and another on release
    if(bb_.g_iCadeControls==1){
      // Drains every queued character this frame. Each pair of letters sets one button slot to 2
      // on press and 0 on release. Value 2 survives the clearing loop below, so it reads as held.
      do{
        m_a=bb_input.g_GetChar();
        if(m_a>0){
          String t_35=String.valueOf((char)(m_a));
          if(t_35.compareTo("W")==0 || t_35.compareTo("w")==0){
            this.m_but[0]=2;
          }else if(t_35.compareTo("E")==0 || t_35.compareTo("e")==0){
            this.m_but[0]=0;
          }else if(t_35.compareTo("X")==0 || t_35.compareTo("x")==0){
            this.m_but[8]=2;
          }else if(t_35.compareTo("Z")==0 || t_35.compareTo("z")==0){
            this.m_but[8]=0;
          }else if(t_35.compareTo("A")==0 || t_35.compareTo("a")==0){
            this.m_but[3]=2;
          }else if(t_35.compareTo("Q")==0 || t_35.compareTo("q")==0){
            this.m_but[3]=0;
          }else if(t_35.compareTo("D")==0 || t_35.compareTo("d")==0){
            this.m_but[5]=2;
          }else if(t_35.compareTo("C")==0 || t_35.compareTo("c")==0){
            this.m_but[5]=0;
          }else if(t_35.compareTo("Y")==0 || t_35.compareTo("y")==0){
            this.m_but[13]=2;
          }else if(t_35.compareTo("T")==0 || t_35.compareTo("t")==0){
            this.m_but[13]=0;
          }else if(t_35.compareTo("U")==0 || t_35.compareTo("u")==0){
            this.m_but[14]=2;
          }else if(t_35.compareTo("F")==0 || t_35.compareTo("f")==0){
            this.m_but[14]=0;
          }else if(t_35.compareTo("I")==0 || t_35.compareTo("i")==0){
            this.m_but[15]=2;
          }else if(t_35.compareTo("M")==0 || t_35.compareTo("m")==0){
            this.m_but[15]=0;
          }else if(t_35.compareTo("O")==0 || t_35.compareTo("o")==0){
            this.m_but[16]=2;
          }else if(t_35.compareTo("G")==0 || t_35.compareTo("g")==0){
            this.m_but[16]=0;
          }else if(t_35.compareTo("H")==0 || t_35.compareTo("h")==0){
            this.m_but[10]=2;
          }else if(t_35.compareTo("R")==0 || t_35.compareTo("r")==0){
            this.m_but[10]=0;
          }else if(t_35.compareTo("J")==0 || t_35.compareTo("j")==0){
            this.m_but[11]=2;
          }else if(t_35.compareTo("N")==0 || t_35.compareTo("n")==0){
            this.m_but[11]=0;
          }else if(t_35.compareTo("K")==0 || t_35.compareTo("k")==0){
            this.m_but[12]=2;
          }else if(t_35.compareTo("P")==0 || t_35.compareTo("p")==0){
            this.m_but[12]=0;
          }else if(t_35.compareTo("L")==0 || t_35.compareTo("l")==0){
            this.m_but[17]=2;
          }else if(t_35.compareTo("V")==0 || t_35.compareTo("v")==0){
            this.m_but[17]=0;
          }
        }
      }while(!(m_a==0));
    }
    
    // Only one-frame taps with value 1 are cleared. This happens after the mode handlers run, so a
    // DPad tap set later in this frame is seen by the next frame's handlers and then cleared.
    for(m_n=0;m_n<=18;m_n=m_n+1){
      if(this.m_but[m_n]==1){
        this.m_but[m_n]=0;
      }
    }
    //DPad
    if((bb_.g_OnScreenControls==1 && this.m_GameMode>5) && bb_.g_iCadeControls==0){
      // Clamps the saved pad position to at least 32 pixels from every edge, and the saved size to
      // 8..25, which gives a scale of 0.8 to 2.5. The Y setting is measured from the bottom of the
      // screen.
      if(this.m_Set[10]<32){
        this.m_Set[10]=32;
      }
      if(this.m_Set[10]>bb_.g_jscrw-32){
        this.m_Set[10]=(int)(bb_.g_jscrw-32.0f);
      }
      if(this.m_Set[11]<32){
        this.m_Set[11]=32;
      }
      if(this.m_Set[11]>bb_.g_jscrh-32){
        this.m_Set[11]=(int)(bb_.g_jscrh-32.0f);
      }
      if(this.m_Set[12]<8){
        this.m_Set[12]=8;
      }
      if(this.m_Set[12]>25){
        this.m_Set[12]=25;
      }
      this.m_DPadX=this.m_Set[10];
      this.m_DPadY=(int)(bb_.g_jscrh-this.m_Set[11]);
      this.m_DPadZ=this.m_Set[12]/10.0f;
      p_ResetDraw();
      p_SetCol(255.0f,255.0f,255.0f,0.6f);
      p_SetSize(this.m_DPadZ,-3717.0f);//Left Up Down Right
      // The arrows sit 32 scaled pixels left, up, down and right of the centre. Their presses are
      // dropped while paused.
      if(p_Button(94,m_DPadX-32*this.m_DPadZ,m_DPadY,4)!=0){
        if(this.m_Paused==0){
          this.m_but[3]=1;
        }
      }
      if(p_Button(94,m_DPadX,m_DPadY-32*this.m_DPadZ,1)!=0){
        if(this.m_Paused==0){
          this.m_but[0]=1;
        }
      }
      if(p_Button(94,m_DPadX,m_DPadY+32*this.m_DPadZ,9)!=0){
        if(this.m_Paused==0){
          this.m_but[8]=1;
        }
      }
      if(p_Button(94,m_DPadX+32*this.m_DPadZ,m_DPadY,6)!=0){
        if(this.m_Paused==0){
          this.m_but[5]=1;
        }
      }
      //Draw DPad
      p_DrawImg(94,m_DPadX,m_DPadY,5.0f);
      //While paused the DPad can be moved and resized
      if(this.m_Paused>0){
        p_SetSize(3.0f,-3717.0f);
        // The move only applies while a single finger is down, so a resize gesture doesn't also
        // drag the pad.
        if(p_Button0(94,m_DPadX,m_DPadY,0)!=0 && m_td[1]==0){
          this.m_Set[10]=m_tx[0];
          this.m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);
        }
        //Reset Drag
        if(m_td[1]==0){
          m_e=0;
          m_f=0;
        }
        //Two-finger drag resizes the DPad
        if(m_td[0]!=0 && m_td[1]!=0){
          // m_d always ends as minus the finger gap divided by 16. For example, at gaps of 160 and
          // then 192, m_d goes from -10 to -12 and setting 12 rises by 2, so spreading the fingers
          // enlarges the pad. m_e skips the first frame so the size doesn't jump.
          m_d=m_tx[0]-m_tx[1];
          if(m_tx[1]<m_tx[0]){m_d=m_tx[1]-m_tx[0];}
          m_d=m_d/16;
          if(m_e==1){this.m_Set[12]=this.m_Set[12]-(m_d-m_f);}
          m_f=m_d;
          m_e=1;
        }
      }
      p_SetSize(1.5f*this.m_DPadZ,-3717.0f);
      // The two action buttons mirror the pad's x position onto the right side of the screen,
      // placed diagonally either side of it.
      if(p_Button(94,bb_.g_jscrw-(m_DPadX-24*this.m_DPadZ),m_DPadY-24*this.m_DPadZ,0)!=0){
        this.m_but[10]=1;
      }
      if(p_Button(94,bb_.g_jscrw-(m_DPadX+24*this.m_DPadZ),m_DPadY+24*this.m_DPadZ,0)!=0){
        this.m_but[11]=1;
      }
    }
    if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
      p_ResetDraw();
      p_SetSize(1.5f,-3717.0f);
      p_SetCol(255.0f,255.0f,255.0f,0.8f);
      this.m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
      m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
      // Tilt is measured against the calibrated level. Each frame the smoothed value moves a
      // quarter of the way toward it and snaps once within 0.005.
      m_J_AXU=m_J_AXU-(m_J_AXU-this.m_J_AX)/4.0f;
      m_J_AYU=m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
      if(bb_math.g_Abs2(m_J_AXU-this.m_J_AX)<0.005f){m_J_AXU=this.m_J_AX;}
  
      if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){m_J_AYU=m_J_AY;}
      // Pressing this button stores the current tilt as the new level.
      if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
        m_J_AX_Level=bb_input.g_AccelX();
        m_J_AY_Level=bb_input.g_AccelY();
      }
      //Draw D Joystick
      p_SetCol(100.0f,255.0f,100.0f,0.6f);
      p_SetSize(1.0f,-3717.0f);
      p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
    }
    // iCade mode zeroes all tilt values, so the game gets no accelerometer drift.
    if(bb_.g_iCadeControls==1){
      this.m_J_AX=0.0f;
      this.m_J_AXU=0.0f;
      m_J_AY=0.0f;
      m_J_AYU=0.0f;
    }
    //Debug
    if(bb_.g_DebugMode==1 && this.m_GameMode != 5){
      p_ResetDraw();
      // The text moves to mid-height when the tilt widget occupies the bottom-left corner.
      if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
        p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
      }
      if((bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1)){
        p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
      }
    }
    p_ShowBadges();
    return 0;
  }
  @Override public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
    // Only the stored GET request is handled. Any other completed request is ignored.
    if(t_req==m_get_req){
      bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
      p_PlaySFX(99,1.0f,1.0f,0.0f);
      m_GotURL=1;
      m_URLData=t_req.p_ResponseText();
    }
  }
}
