/*
 * Queues 2D draw commands in a flat float array, then replays them each render after clearing the
 * screen. The replay applies one uniform scale from device size against the raw screen size, plus
 * overscan and a screen-shake offset. Draw calls copy the current colour, alpha, scale and
 * rotation into each queue entry, and CLS2D empties the queue and resets that state. Input checks
 * merge keyboard, joystick, stick and on-screen button flags into one yes/no per function code,
 * using a narrower key set when iCade mode is on. Suspend and resume set the pause state from the
 * game mode and change the update rate, and suspend also builds the save string.
 */
package com.RenveRex.SheepGoesRight;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

	int m_GameMode = 0;
	int m_J_WW = 0;
	int m_J_WH = 0;
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
	float m_J_CLS_R = .0f;
	float m_J_CLS_G = .0f;
	float m_J_CLS_B = .0f;
	float m_J_CLS_A = .0f;
	float m_J_RetinaD = .0f;
	/**
	 * Image slots addressed by the index stored in queue entries; the replay skips null slots
	 * without drawing anything.
	 */
	c_Image[] m_img=new c_Image[100];
	int m_J_Loader = 0;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	int m_n = 0;
	/**
	 * Save packs these 256 flags into eight ints, 32 per word.
	 */
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_v = 0;
	int m_w = 0;
	int m_b = 0;
	String[] m_LevEd_TXT=bb_std_lang.stringArray(50);
	int[] m_chan=new int[33];
	int m_DataGrab = 0;
	int m_DataGrabImg = 0;
	int m_r = 0;
	int m_lmsr = 0;
	int m_fpsr = 0;
	int m_fpsra = 0;
	float m_scaleX = .0f;
	float m_scaleY = .0f;
	int m_Orientation = 0;
	int m_ScreenShake = 0;
	int m_sprtup = 0;
	// Draw queue: 15 floats per entry (image index or shape marker, x, y, rotation, w, h, frame, alpha, -, -, r, g, b, blend, -)
	float[] m_sprt=new float[37500];
	int m_a = 0;
	int m_SaveGoop = 1500;
	String m_SaveString = "";
	int m_LChan = 0;
	c_Sound[] m_sfx=new c_Sound[100];
	float m_J_Scale_X = .0f;
	float m_J_Scale_Y = .0f;
	float m_J_Rot = .0f;
	float m_J_R = .0f;
	float m_J_G = .0f;
	float m_J_B = .0f;
	float m_J_A = .0f;
	int m_J_Blend = 0;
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
		int t_32;
		int t_33;
		if(bb_.g_iCadeControls==0){
			t_32=t_fn;
			if(t_32==0){
				if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
					return 1;
				}
			}else if(t_32==3){
				if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
					return 1;
				}
			}else if(t_32==5){
				if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
					return 1;
				}
			}else if(t_32==8){
				if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
					return 1;
				}
			}else if(t_32==10){
				if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
					return 1;
				}
			}else if(t_32==11){
				if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
					return 1;
				}
			}else if(t_32==12){
				if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
					return 1;
				}
			}else if(t_32==13){
				if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
					return 1;
				}
			}else if(t_32==14){
				if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
					return 1;
				}
			}else if(t_32==15){
				if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
					return 1;
				}
			}else if(t_32==99){
				// Code 99 returns the raw on-screen button 19 value here rather than 1.
				return m_but[19];
			}
		}
		// iCade mode drops letter keys and sticks. Code 99 instead accepts Escape, Delete,
		// Backspace, joystick buttons 6, 7 and 14, or on-screen buttons 16, 17 and 19.
		if(bb_.g_iCadeControls==1){
			t_33=t_fn;
			if(t_33==0){
				if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
					return 1;
				}
			}else if(t_33==3){
				if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
					return 1;
				}
			}else if(t_33==5){
				if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
					return 1;
				}
			}else if(t_33==8){
				if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
					return 1;
				}
			}else if(t_33==10){
				if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
					return 1;
				}
			}else if(t_33==11){
				if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
					return 1;
				}
			}else if(t_33==12){
				if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
					return 1;
				}
			}else if(t_33==13){
				if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
					return 1;
				}
			}else if(t_33==14){
				if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
					return 1;
				}
			}else if(t_33==15){
				if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
					return 1;
				}
			}else if(t_33==99){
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
}
