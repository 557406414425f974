/*
 * Builds and edits the game's levels from a compact text form and turns touch input into button
 * flags. Level text is a run of 8-character records: p_GetLevel supplies built-in text by
 * difficulty, world and stage, and p_Build parses it into the flat m_Obj array, adds an end marker
 * and scatters random scenery. In editor mode (m_GameType -1), p_AddTo goes the other way: it
 * writes m_Obj back out as text with one field changed and stores the result in the selected
 * editor slot and in m_LevDat. p_ControlA reads the touch points in m_tx and m_ty and sets the
 * left and right flags m_lbo and m_rbo.
 */
package com.RenveRex.SheepGoesRight;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_WasTheme=0;
	int m_GameDifficulty=0;
	int m_GameWorld=0;
	int m_GameType=0;
	int m_Paused=0;
	int m_n=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	/**
	 * Editor level texts, one per slot, picked by m_LevEd_Select; p_Build only uses a slot whose
	 * text is longer than 5 characters.
	 */
	String[] m_LevEd_TXT=bb_std_lang.stringArray(50);
	String m_LevDat="";
	int m_m=0;
	int m_x=0;
	int m_r=0;
	int m_ScreenShake=0;
	/**
	 * Up to ten touch points; p_ControlA ignores any point whose x is 0 or less.
	 */
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_t=0;
	int m_PlayOut=0;
	float m_J_Rot=.0f;
	int m_Dead=0;
	int m_Level=0;
	int m_LevTheme=0;
	float m_px=.0f;
	float m_aimx=.0f;
	int m_EditMode=0;
	int m_EditBit=0;
	float m_scrx=.0f;
	float m_scry=.0f;
	/**
	 * Scenery entries take 10 floats each (image, x, a 0 to 0.6 value, depth factor), indexed by
	 * entry number times 10.
	 */
	float[] m_Scenery=new float[5000];
	int m_lbo=0;
	int m_rbo=0;
	int m_EndofGame=0;
	int m_LevLong=0;
	/**
	 * Level objects take 50 floats each, indexed by object number times 50; p_Build fills them
	 * from 1 upward, so the block at index 0 is not written there.
	 */
	float[] m_Obj=new float[5000];
	int m_LevEd_Select=0;
	int m_h=0;
	float m_py=.0f;
	float m_pjump=.0f;
	int m_LevLeap=0;
	int m_LevBonus=0;
	/**
	 * Fifty pickup slots of 10 floats each; a slot is free while its first float is 0.
	 */
	float[] m_Gets=new float[500];
	int m_LevStarted=0;
	float m_pleap=.0f;
	float m_pwiggle=.0f;
	float m_prun=.0f;
	int m_LevSeed=0;
	int m_Skipped=0;
	int m_LevScenery=0;
	int m_WasScenery=0;
	int m_i=0;
	int m_j=0;
	int m_SkipTo=0;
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
		int t_2=t_fn;
		if(t_2==0){
			t_name="0 Nothing";
		}else{
			if(t_2==1){
				t_name="A Normal";
			}else{
				if(t_2==2){
					t_name="B Bounce";
				}else{
					if(t_2==3){
						t_name="C YoYo";
					}else{
						if(t_2==4){
							t_name="D Circular";
						}else{
							if(t_2==5){
								t_name="E Pendulum";
							}else{
								if(t_2==6){
									t_name="F Circular Reverse";
								}else{
									if(t_2==7){
										t_name="G Flames";
									}else{
										if(t_2==8){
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
		// the editor branch below loads into the same slots keyed on the theme.
		this.m_LevScenery=p_LevInk(this.m_LevTheme,3);
		if(this.m_LevScenery!=this.m_WasScenery){
			p_LoadImg(5,"large_"+p_rstr(this.m_LevScenery,3,"0"),128,128,4,1);
			p_LoadImg(6,"small_"+p_rstr(this.m_LevScenery,3,"0"),64,64,16,1);
			this.m_WasScenery=this.m_LevScenery;
		}
		if(this.m_GameType==-1){
			this.m_LevTheme=1;
			if(this.m_LevTheme!=this.m_WasTheme){
				p_LoadImg(5,"large_"+p_rstr(this.m_LevTheme,3,"0"),128,128,4,1);
				p_LoadImg(6,"small_"+p_rstr(this.m_LevTheme,3,"0"),64,64,16,1);
				this.m_WasTheme=this.m_LevTheme;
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
}
