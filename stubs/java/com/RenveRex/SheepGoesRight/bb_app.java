/*
 * Stand-in for the game framework's app module: the clock, the update rate that c_App's loop
 * keeps, and the save state, kept in one file in the user's home. The system property
 * "sheep.state" names another file (tests point it at a temporary one).
 */
package com.RenveRex.SheepGoesRight;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class bb_app{
	static final long g_start=System.nanoTime();
	static volatile int g_updateRate=60;

	static Path g_StateFile(){
		return Paths.get(System.getProperty("sheep.state",System.getProperty("user.home")+"/.SheepGoesRight.state"));
	}
	public static int g_Millisecs(){
		return (int)((System.nanoTime()-g_start)/1000000L);
	}
	public static int g_SetUpdateRate(int t_hertz){
		g_updateRate=t_hertz;
		return 0;
	}
	public static int g_SaveState(String t_state){
		try{
			Files.write(g_StateFile(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		return 0;
	}
	/** An absent file reads as "". */
	public static String g_LoadState(){
		try{
			Path t_file=g_StateFile();
			return Files.exists(t_file) ? new String(Files.readAllBytes(t_file),StandardCharsets.UTF_8) : "";
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
