/*
 * Draws a credits screen, draws a badge list, and loads images and sounds one asset per call. The
 * credits screen is a grid of square tiles that fly in and fade up as m_CreditsIn rises toward 30.
 * Over the grid it draws a looping column of credit text and four corner dials. The badge list
 * eases its scroll offset toward a target set by keys or dragging. The short-named int fields are
 * scratch values reused by these methods, so no method can rely on their values from an earlier
 * call.
 */
package com.RenveRex.SheepGoesRight;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_J_Retina=0;
    float m_J_RetinaD=.0f;
    /**
     * Indexed by image slot 0 to 99; the loader below uses slots from 1 up to 99.
     */
    c_Image[] m_img=new c_Image[100];
    // width, height and frame count per image slot
    int[] m_imgd=new int[300];
    int m_J_Loader=0;
    int m_n=0;
    /**
     * One flag per badge number, read by the badge list to decide opacity and whether a badge can
     * be selected.
     */
    boolean[] m_Badge=new boolean[256];
    int m_c=0;
    int m_w=0;
    int m_b=0;
    int m_m=0;
    int m_y=0;
    int m_x=0;
    int m_r=0;
    int m_fpsra=0;
    int m_Orientation=0;
    int m_fpsua=0;
    int m_mx=0;
    int m_my=0;
    int m_mwy=0;
    int m_md=0;
    int m_mdAll=0;
    int m_mdis=0;
    int m_kdis=0;
    int m_CreditsOn=0;
    int m_t=0;
    c_Sound[] m_sfx=new c_Sound[100];
    int m_d=0;
    int m_z=0;
    /**
     * m_BadgesScr chases m_BadgesAimScr a fraction at a time in p_BadgesBox; both are zero or
     * negative once clamped.
     */
    float m_BadgesScr=.0f;
    float m_BadgesAimScr=.0f;
    int m_f=0;
    int m_p=0;
    int m_CreditsIn=0;
    int m_credx=0;
    int m_credy=0;
    int m_q=0;
    int m_e=0;
    /**
     * m_credscrA is the sub-line scroll offset, kept in (-16, 0], and m_credscrB counts whole
     * 16-pixel lines scrolled.
     */
    float m_credscrA=.0f;
    int m_credscrB=0;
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
        int t_1=t_fn;
        if(t_1==0){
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
        int t_1=m_J_Loader;
        if(t_1==1){
            p_LoadImg(97,"common/icons",32,32,16,1);
        }else if(t_1==2){
            p_LoadImg(95,"common/Buttons",64,64,16,1);
        }else if(t_1==3){
            p_LoadImg(94,"common/dpad",32,32,16,1);
        }else if(t_1==4){
            p_LoadImg(92,"common/icade",64,64,2,1);
        }else if(t_1==5){
            p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
            // Two images load in this step, so steps and slots do not map one to one.
            p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
        }else if(t_1==6){
            p_LoadFont(90,"fonts/editundo",7,10);
        }else if(t_1==7){
            p_LoadSFX(1);
        }else if(t_1==8){
            p_LoadSFX(95);
        }else if(t_1==9){
            p_LoadSFX(98);
        }else if(t_1==10){
            p_LoadSFX(99);
        }else if(t_1==11){
            p_LoadImg(99,"menu",256,256,4,1);
        }else if(t_1==12){
            p_LoadImg(98,"logo",256,128,1,1);
        }else if(t_1==13){
            p_LoadImg(96,"parts",8,8,16,1);
        }else if(t_1==14){
            p_LoadImg(80,"BadgesA",64,64,64,1);
        }else if(t_1==15){
            p_LoadImg(1,"sheep",128,128,1,1);
        }else if(t_1==16){
            p_LoadImg(2,"Spike_Metal",128,128,4,1);
        }else if(t_1==17){
            p_LoadImg(9,"fuzz",256,256,1,1);
        }else if(t_1==18){
            p_LoadImg(5,"large_001",128,128,4,1);
        }else if(t_1==19){
            p_LoadImg(6,"small_001",64,64,16,1);
        }else if(t_1==20){
            p_LoadSFX(3);
        }else if(t_1==21){
            p_LoadSFX(4);
        }else if(t_1==22){
            p_LoadSFX(5);
        }else if(t_1==23){
            p_LoadSFX(6);
        }else if(t_1==24){
            p_LoadSFX(7);
        }else if(t_1==25){
            p_LoadSFX(8);
        }else if(t_1==26){
            p_LoadSFX(10);
        }else if(t_1==27){
            p_LoadImg(3,"elements",64,64,16,1);
        }else if(t_1==28){
            p_LoadImg(4,"goal",128,128,1,1);
        }else if(t_1==29){
            p_LoadImg(8,"curtain",128,128,1,1);
        }else if(t_1==30){
            p_LoadSFX(11);
        }else if(t_1==31){
            p_LoadSFX(12);
        }else if(t_1==32){
            p_LoadSFX(13);
        }else if(t_1==33){
            p_LoadSFX(14);
        }else if(t_1==34){
            p_LoadSFX(15);
        }else if(t_1==35){
            p_LoadSFX(16);
        }else if(t_1==36){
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
}
