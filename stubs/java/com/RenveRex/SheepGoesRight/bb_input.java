/*
 * Stand-in for the game framework's input module. c_App's window feeds it key, mouse and focus
 * events; key codes are the Windows ones the game uses (13 Enter, 46 Delete, 8 Backspace,
 * 27 Escape, 37-40 arrows, 65-90 letters, 112+ F-keys, 432 the window's close request). Hits are
 * counted as they happen and become visible to the game at the start of the next update
 * (g_BeginUpdate), so each press is seen by exactly one update. The mouse is touch 0; there is
 * no joystick or accelerometer here, so those read 0.
 */
package com.RenveRex.SheepGoesRight;

import java.awt.event.KeyEvent;
import java.util.ArrayDeque;

class bb_input{
	static final boolean[] g_keyDown=new boolean[512];
	static final int[] g_keyPending=new int[512];
	static final int[] g_keyHits=new int[512];
	static final boolean[] g_mouseDown=new boolean[3];
	static final int[] g_mousePending=new int[3];
	static final int[] g_mouseHits=new int[3];
	static float g_mouseX;
	static float g_mouseY;
	static boolean g_keyboard=true;
	static final ArrayDeque<Integer> g_chars=new ArrayDeque<>();

	/** Maps a Java key code to the Windows code the game reads. */
	static int g_KeyCode(int t_javaCode){
		switch(t_javaCode){
			case KeyEvent.VK_ENTER: return 13;
			case KeyEvent.VK_DELETE: return 46;
			default: return t_javaCode;
		}
	}
	static synchronized void g_SetKey(int t_code,boolean t_down){
		if(t_code<0 || t_code>=g_keyDown.length){
			return;
		}
		if(t_down && !g_keyDown[t_code]){
			g_keyPending[t_code]+=1;
		}
		g_keyDown[t_code]=t_down;
	}
	static synchronized void g_SetMouse(int t_button,boolean t_down){
		if(t_down && !g_mouseDown[t_button]){
			g_mousePending[t_button]+=1;
		}
		g_mouseDown[t_button]=t_down;
	}
	static synchronized void g_MoveMouse(float t_x,float t_y){
		g_mouseX=t_x;
		g_mouseY=t_y;
	}
	static synchronized void g_TypeChar(int t_char){
		if(g_keyboard){
			g_chars.add(t_char);
		}
	}
	static synchronized void g_BeginUpdate(){
		System.arraycopy(g_keyPending,0,g_keyHits,0,g_keyHits.length);
		java.util.Arrays.fill(g_keyPending,0);
		System.arraycopy(g_mousePending,0,g_mouseHits,0,g_mouseHits.length);
		java.util.Arrays.fill(g_mousePending,0);
	}
	public static synchronized int g_KeyDown(int t_code){
		return g_keyDown[t_code] ? 1 : 0;
	}
	public static synchronized int g_KeyHit(int t_code){
		return g_keyHits[t_code];
	}
	public static synchronized int g_GetChar(){
		Integer t_char=g_chars.poll();
		return t_char==null ? 0 : t_char;
	}
	public static synchronized int g_EnableKeyboard(){
		g_keyboard=true;
		return 0;
	}
	public static synchronized int g_DisableKeyboard(){
		g_keyboard=false;
		g_chars.clear();
		return 0;
	}
	public static synchronized float g_MouseX(){
		return g_mouseX;
	}
	public static synchronized float g_MouseY(){
		return g_mouseY;
	}
	public static synchronized int g_MouseDown(int t_button){
		return g_mouseDown[t_button] ? 1 : 0;
	}
	public static synchronized int g_MouseHit(int t_button){
		return g_mouseHits[t_button];
	}
	public static int g_TouchDown(int t_index){
		return t_index==0 ? g_MouseDown(0) : 0;
	}
	public static float g_TouchX(int t_index){
		return t_index==0 ? g_MouseX() : 0.0f;
	}
	public static float g_TouchY(int t_index){
		return t_index==0 ? g_MouseY() : 0.0f;
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return 0;
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
	public static float g_JoyX(int t_index,int t_unit){
		return 0.0f;
	}
	public static float g_JoyY(int t_index,int t_unit){
		return 0.0f;
	}
	public static float g_AccelX(){
		return 0.0f;
	}
	public static float g_AccelY(){
		return 0.0f;
	}
}
