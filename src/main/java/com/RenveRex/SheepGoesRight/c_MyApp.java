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
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_J_Retina;
	float m_J_RetinaD;
	c_Image m_img[]=new c_Image[100];
	/**
	 * Three ints per image slot, at index slot*3: width, height and frame count.
	 */
	int m_imgd[]=new int[300];
	int m_J_Font;
	int m_J_Loader;
	int m_GameType;
	float m_MenuIn;
	int m_ToSprites;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n=0;
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	boolean m_Badge[]=new boolean[256];
	int m_but[]=new int[20];
	int m_Set[]=new int[25];
	int m_High[]=new int[150];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	String m_LevEd_TXT[]=bb_std_lang.stringArray(50);
	String m_LevDat="";
	int m_m=0;
	int m_g=0;
	int m_l=0;
	/**
	 * Indexed g*50+l*10+n; p_Load's largest index is 1000*50+44=50044, within the 51200 entries.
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
	int m_Orientation;
	int m_ScreenShake;
	int m_sprtup;
	float m_sprt[]=new float[37500];
	int m_a=0;
	int m_SaveGoop=1500;
	String m_SaveString="";
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md=0;
	int m_mdAll;
	int m_mdAll2;
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_BadgesOn;
	int m_t=0;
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
	float m_J_A=0;
	int m_J_Blend;
	int m_Dead;
	int m_z=0;
	float m_BarWide;
	int m_s=0;
	int m_o=0;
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
	int m_Score;
	int m_wr=0;
	int m_LevTheme;
	float m_px;
	float m_aimx;
	int m_EditMode;
	int m_EditBit;
	float m_aimy;
	float m_scrx;
	float m_scry;
	float m_Scenery[]=new float[5000];
	int m_lbo;
	int m_rbo;
	int m_EndofGame;
	int m_LevLong;
	float m_Obj[]=new float[5000];
	int m_LevEd_Select;
	int m_h=0;
	float m_py;
	float m_pjump;
	int m_LevLeap;
	int m_LevBonus;
	float m_Gets[]=new float[500];
	float m_pw;
	float m_ph;
	int m_ptap;
	int m_ptapl;
	int m_LevStarted;
	float m_pleap;
	float m_pwiggle;
	float m_prun;
	int m_LevSheep;
	int m_LevSeed;
	int m_Skipped;
	int m_LevScenery;
	int m_WasScenery;
	int m_i=0;
	int m_j=0;
	int m_SkipTo;
	int m_jdis;
	int m_GoldenMode;
	int m_GameTick;
	int m_ShowScore;
	String m_URLData="N/A";
	c_HttpRequest m_get_req;
	int m_GotURL;
	int m_PausedMenu;
	int m_Ending;
	String m_bout="";
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int m_q=0;
	int m_e=0;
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
		if(t_bits.length>24){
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
		// Reading stops once 25 values no longer fit after the cursor, but the loop still runs all
		// 1001 passes. Only slots n and l from 0 to 4 of each 50-wide block are filled.
		for(m_g=0;m_g<=1000;m_g=m_g+1){
			if(t_bits.length>m_c+24){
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
}
