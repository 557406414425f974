/*
 * Keeps per-level score records, draws two on-screen control sticks, hit-tests pointer positions
 * and sends level text to a web endpoint. p_ScoreLevel finds a level's record from difficulty,
 * world and level, updates its state, stores a better sheep/bonus result and saves. p_Control
 * places the sticks from the pause offset and, while paused, toggles a setting when the central
 * strip is pressed. p_Submit builds a query from 32 text lines and p_GetURL sends it as a GET
 * request with this object as listener.
 */
package com.RenveRex.SheepGoesRight;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameDifficulty = 0;
	int m_GameWorld = 0;
	int m_Paused = 0;
	int m_PausedIn = 0;
	int m_n = 0;
	int[] m_Set = new int[25];
	int m_c = 0;
	int m_v = 0;
	String[] m_LevEd_TXT = bb_std_lang.stringArray(50);
	int[] m_LevScore = new int[51200];
	int m_y = 0;
	int m_x = 0;
	int m_r = 0;
	int m_mdAll = 0;
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;
	int m_t = 0;
	int m_s = 0;
	int m_Level = 0;
	int m_EditMode = 0;
	int m_lbo = 0;
	int m_rbo = 0;
	int m_LevBonus = 0;
	int m_LevSheep = 0;
	int m_GoldenMode = 0;
	String m_URLData = "N/A";
	c_HttpRequest m_get_req = null;
	int m_GotURL = 0;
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
}
