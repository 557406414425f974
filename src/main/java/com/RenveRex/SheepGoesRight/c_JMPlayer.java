/*
 * The game's music player, with only the members the game calls. This build ships no music
 * (bb_.g_HasMusic is 0), so the player keeps its state and plays nothing.
 */
package com.RenveRex.SheepGoesRight;

class c_JMPlayer{
	int[] m_Setup=new int[5];
	int m_Paused;
	int m_On;
	int m_Playing;

	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_a,int t_b,int t_c,int t_d,int t_e){
		m_Setup=new int[]{t_a,t_b,t_c,t_d,t_e};
		m_Playing=1;
		return 0;
	}
	public final int p_JM_Alive_R(){
		return 0;
	}
	public final int p_JM_Alive_U(int t_paused,int t_on){
		m_Paused=t_paused;
		m_On=t_on;
		return 0;
	}
	public final int p_JM_Stop(int t_fade){
		m_Playing=0;
		return 0;
	}
}
