/*
 * Runs the front end: p_Menu plays a 190-frame intro and, once it ends, calls p_Menu_Old each
 * frame to draw and drive the world selector. The selector reads per-level records from m_LevScore
 * and moves m_MenuPick by key or mouse. It sets m_GameMode to 11 when an open level is chosen.
 * p_LoadMenu files m_Score into ranked and recent tables in m_High, then saves. p_Oval queues draw
 * records in m_sprt using the m_J_* colour state, and p_WaitStart draws a start screen that sets
 * m_GameMode to 1 on a press near the centre.
 */
package com.RenveRex.SheepGoesRight;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_MenuPick=0;
	int m_GameDifficulty=0;
	int m_GameWorld=0;
	int m_GotoEnd=0;
	int m_GameMode=0;
	int m_GameType=0;
	float m_MenuIn=0.0F;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_m=0;
	int m_g=0;
	int m_l=0;
	int[] m_LevScore=new int[51200];
	int m_y=0;
	int m_x=0;
	int m_r=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_BadgesOn=0;
	int m_t=0;
	int m_PlayOut=0;
	int m_d=0;
	float m_J_Rot=0.0F;
	float m_J_R=0.0F;
	float m_J_G=0.0F;
	float m_J_B=0.0F;
	float m_J_A=0.0F;
	int m_J_Blend=0;
	float m_BarWide=0.0F;
	int m_s=0;
	int m_o=0;
	int m_f=0;
	float m_MenuScrollX=0.0F;
	float m_MenuMomentum=0.0F;
	float m_MenuScrollAim=0.0F;
	int m_p=0;
	int m_PushTo=0;
	int m_Level=0;
	int[] m_WorldScore=new int[200];
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	
	/**
	 * Handles one frame of the world selector, which p_Menu calls only after its intro count
	 * reaches 190; m_MenuScrollX, m_MenuScrollAim, m_MenuMomentum and m_MenuPick carry over
	 * between frames.
	 */
	public final int p_Menu_Old(){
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
			if((bb_.g_HasMusic)==1){
				this.m_Set[5]=((this.m_Set[5]+1)%4);
			}
			if((bb_.g_HasMusic)==0){
				this.m_Set[5]=(1-this.m_Set[5]);
				if((this.m_Set[5])<0 || (this.m_Set[5])>1){
					this.m_Set[5]=0;
				}
			}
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
			this.p_Menu_Old();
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
}
