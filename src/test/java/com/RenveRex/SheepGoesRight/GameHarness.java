package com.RenveRex.SheepGoesRight;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the real game headless the way the framework stand-in's loop does: each frame starts
 * the input update, then calls OnUpdate and OnRender on a 960x640 canvas. Keys and the mouse go
 * through the stand-in's input state, and the save state lives in a temporary file.
 */
abstract class GameHarness{
	@TempDir Path dir;
	c_MyApp app;

	@BeforeEach void clean(){
		System.setProperty("sheep.state",dir.resolve("state.txt").toString());
		synchronized(bb_input.class){
			Arrays.fill(bb_input.g_keyDown,false);
			Arrays.fill(bb_input.g_keyPending,0);
			Arrays.fill(bb_input.g_mouseDown,false);
			Arrays.fill(bb_input.g_mousePending,0);
		}
		Arrays.fill(bb_audio.g_playing,null);
		bb_asyncevent.g_done.clear();
		bb_.g_DebugMode=0;
		bb_graphics.g_SetCanvas(new BufferedImage(960,640,BufferedImage.TYPE_INT_RGB));
	}
	@AfterEach void dropProxy(){
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** A new game, created and run through its loader and menu intro. */
	c_MyApp boot(){
		app=new c_MyApp().m_MyApp_new();
		app.p_OnCreate();
		frames(240);
		assertEquals(1,app.m_GameMode);
		return app;
	}
	void frames(int n){
		for(int i=0;i<n;i++){
			bb_input.g_BeginUpdate();
			app.p_OnUpdate();
			app.p_OnRender();
		}
	}
	void key(int code,boolean down){
		bb_input.g_SetKey(code,down);
	}
	/** Holds the keys down for the given frames, then releases them for one frame. */
	void press(int frames,int... codes){
		for(int c:codes){
			key(c,true);
		}
		frames(frames);
		for(int c:codes){
			key(c,false);
		}
		frames(1);
	}
	/** Holds the key down until the condition holds or the frames run out, then releases it. */
	void holdUntil(int code,int most,BooleanSupplier done){
		key(code,true);
		for(int i=0;i<most && !done.getAsBoolean();i++){
			frames(1);
		}
		key(code,false);
	}
	/** A mouse press and release at a point of the game's virtual screen. */
	void click(float x,float y){
		float o2=bb_.g_overscan*bb_graphics.g_DeviceHeight()/(float)bb_graphics.g_DeviceWidth();
		bb_input.g_MoveMouse(x*app.m_scaleX+bb_.g_overscan+0.5f,y*app.m_scaleY+o2+0.5f);
		bb_input.g_SetMouse(0,true);
		frames(1);
		bb_input.g_SetMouse(0,false);
		frames(1);
	}
	/** Starts world 1 stage 1 from the menu with Enter and plays out its intro. */
	void startFirstStage(){
		press(1,13);
		assertEquals(10,app.m_GameMode);
		frames(120);
	}
}
