/*
 * Draws the game's sprites, text, buttons and curtain transitions and tests touch input, on a
 * class that also implements an HTTP request-completion callback. The drawing methods queue work
 * either by writing 15-float entries into m_sprt at index m_sprtup or through p_DrawImg, p_Rect
 * and p_SetCol. Each queued entry copies the current rotation, colour, alpha and blend fields, so
 * those must be set before the draw call. Hit tests compare the ten touch slots in m_td, m_tx and
 * m_ty against rectangles or image bounds taken from m_imgd. m_n, m_x, m_y, m_z and m_o are shared
 * scratch fields, so a call can overwrite values another method left there.
 */
package com.RenveRex.SheepGoesRight;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	float m_J_RetinaD=.0f;
	/**
	 * Three ints per image: index i*3 is read as the width and i*3+1 as the height, scaled by
	 * m_J_RetinaD and the scale fields. 300 ints cover image numbers 0 to 99.
	 */
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_n=0;
	int m_b=0;
	int m_g=0;
	int m_y=0;
	int m_x=0;
	int m_r=0;
	int m_sprtup=0;
	/**
	 * Holds 2500 entries of 15 floats. m_sprtup is the next free index and moves in steps of 15.
	 */
	float[] m_sprt=new float[37500];
	int m_mdAll=0;
	/**
	 * Ten touch slots, each with a position in m_tx and m_ty. p_Touch and p_MouseIn only count a
	 * slot whose m_td value is non-zero.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_PlayOut=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	int m_Dead=0;
	int m_z=0;
	int m_o=0;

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
			if(t_ftxt.charAt(t_fn)=='\\' && t_ftxt.charAt(t_fn+1)=='n'){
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

}
