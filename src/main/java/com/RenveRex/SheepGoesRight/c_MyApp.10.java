/*
 * Runs one frame of the app and receives the result of an HTTP request. Each update reads mouse
 * and touch input into virtual-screen coordinates, runs the handler for the current m_GameMode,
 * then layers save, game-over, credits and badge overlays on top. It then turns iCade characters,
 * on-screen DPad presses and accelerometer tilt into the shared m_but and m_J_AX/m_J_AY state that
 * the mode handlers read on the next frame. It ends by drawing debug text and the badge sliders.
 * The HTTP callback only stores the response text and raises m_GotURL.
 */
package com.RenveRex.SheepGoesRight;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
  //***** MAIN APP *****
  //GameMode: 1-Menu 2-LoadMenu 5-WaitStart 10-Game 11-LoadGame
  int m_GameMode=0,m_Paused;
  //Music
  c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
  //Controller
  float m_J_AX_Level=0.0f,m_J_AY_Level=0.0f,m_J_RetinaD=0.0f;
  //Image sizes, three entries per image (width, height, ...)
  int[] m_imgd=new int[5*60];

  float m_J_AY=0.0f;

  //***Loading number
  int m_J_Loader=0;

  int m_n=0;

  //***Badges on screen
  int[] m_BadgeGet=new int[15];
  int[]  m_BadgeTick=new int[15];

  int[] m_but=new int[20];
  int[] m_Set=new int[25];

  int m_w=0,m_b=0,m_x=0;

  int m_fpsra=0;
  float m_scaleX=0.0f,m_scaleY=0.0f;
  int m_a=0;
  int m_SaveGoop=1500;//*** 1500 = no save in progress
  int m_lmsu=0,m_fpsu=0,m_fpsua=0;///FRAME RATE MEASURE
  int m_mx=0,m_mwx=0,m_my=0,m_mwy=0,m_md=0,m_mdAll=0,m_mdAll2=0;//***Touch
  int[] m_td=new int[10];
  int[] m_tx=new int[10];
  int[] m_ty=new int[10];
  int m_mdis=0,m_mdel=0,m_kdis=0;
  int m_CreditsOn=0,m_BadgesOn=0,m_d=0;
  float m_J_Scale_X=0.0f,m_J_Scale_Y=0.0f;
  int m_f=0;
  int m_EndofGame=0;//GAME-OVER STATE

  //HTTP
  String m_URLData="N/A";

  c_HttpRequest m_get_req=null;

  int m_GotURL=0;

  int m_CreditsIn=0,m_e=0,m_DPadX=0,m_DPadY=0;
  float m_DPadZ=0.0f;
  float m_J_AX=0.0f,m_J_AXU=0.0f,m_J_AYU=0.0f;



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
      int t_34=m_GameMode;
        if(t_34==1){
          p_Menu();
        }else if(t_34==2){
          p_LoadMenu();
          // Loading runs for a single frame, and the mode switches straight to the menu.
          this.m_GameMode=1;
        }else if(t_34==5){
          p_WaitStart(0);
        }else if(t_34==10){
          p_Game();
          p_InGame();
        }else if(t_34==11){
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
