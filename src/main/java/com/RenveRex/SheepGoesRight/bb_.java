/*
 * The game's globals and its start. The values are those of a desktop build: the 960x640
 * virtual screen the layout is drawn for, no music, the level editor included, nothing unlocked
 * by the build, and no on-screen, accelerometer or iCade controls.
 */
package com.RenveRex.SheepGoesRight;

class bb_{
	static float g_overscan=0.0f;
	/** The virtual screen the game draws to; p_OnRender recomputes it from the device size. */
	static float g_jscrw=960.0f;
	static float g_jscrh=640.0f;
	static int g_rawscrw=960;
	static int g_rawscrh=640;
	static int g_DebugMode=0;
	static int g_HasMusic=0;
	static int g_IncludeEditor=1;
	static int g_Unlocked=0;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	static int g_iCadeControls=0;
	/** p_GetLevel has levels for 20 worlds. */
	static int g_MaxWorlds=20;
	/** p_Game compares record g_MaxScenery+1 of m_Scenery's 500 records of 10 floats. */
	static int g_MaxScenery=498;
	/** Credit lines for p_CreditBox, which scrolls through all but the last entry. */
	static String[] g_CreditText={
		" Sheep Goes Right",
		" ",
		" Design and code",
		" RenveRex",
		" ",
		" Help the sheep",
		" run right and",
		" jump the spikes",
		" ",
		" Thanks for playing!",
		" ",
		""
	};

	public static int bbMain(){
		(new c_MyApp()).m_MyApp_new().p_Run();
		return 0;
	}
	public static void main(String[] t_args){
		bbMain();
	}
}
