/*
 * Runs one frame of a side-scrolling sheep runner in p_Game, drawing and updating in the same
 * pass. The camera first eases toward a target. Background tiles, a floor shadow and depth-sorted
 * scenery are drawn next. Then each level object in m_Obj is animated, drawn and tested against
 * the player for a leap bonus or fatal contact. When not editing, keys or mouse buttons drive
 * running and jumping. When editing, a panel over the selected object changes its data, and the
 * rebuild this needs waits until the object loop ends. A countdown in m_PlayOut drives the
 * level-complete and intro sequences, and the HUD, flying bonus markers and the editor's level
 * selector are drawn last.
 */
package com.RenveRex.SheepGoesRight;

/**
 * Keeps the game's state in mutable instance fields that p_Game reads and writes every frame.
 * p_Game uses m_n, m_m, m_x, m_y, m_p, m_b and m_g as loop counters and array offsets. A method
 * called inside one of those loops that assigned the same field would therefore change the loop it
 * runs in.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_MenuPick = 0;
    int m_GameWorld = 0;
    int m_GameMode = 0;
    c_JMPlayer m_MusicPlayer = new c_JMPlayer().m_JMPlayer_new();
    int m_GameType = 0;
    int m_Paused = 0;
    int m_n = 0;
    /**
     * Settings array; p_Game reads only index 13, which swaps the mouse buttons. With 1 the left
     * button runs and the right button jumps; with 0 it is the reverse.
     */
    int[] m_Set = new int[25];
    int m_v = 0;
    int m_b = 0;
    /**
     * Level layout text with 8 characters per object: object n's characters start at index
     * (n-1)*8, and the editor panel reads the first four of them.
     */
    String m_LevDat = "";
    int m_m = 0;
    int m_g = 0;
    int m_y = 0;
    int m_x = 0;
    int m_r = 0;
    int m_ScreenShake = 0;
    int m_a = 0;
    /**
     * Click latch: every mouse-driven action in p_Game requires it to be 0 and sets it to 1, so
     * one press triggers at most one action in a frame. p_Game itself never sets it back to 0.
     */
    int m_mdis = 0;
    int m_kdis = 0;
    /**
     * Level end and start state. 0 is normal play. Positive values count up through the completion
     * screen, and the level advances after 160 frames. Negative values count up toward 0 during
     * the level intro.
     */
    int m_PlayOut = 0;
    int m_d = 0;
    /**
     * 0 while alive. Set to 1 on contact with an object, then counted up each frame to drive the
     * death arc, a sound at 30 and the restart after 90.
     */
    int m_Dead = 0;
    int m_p = 0;
    int m_PushTo = 0;
    int m_Level = 0;
    int m_u = 0;
    int m_Score = 0;
    int m_LevTheme = 0;
    float m_px = .0f;
    float m_aimx = .0f;
    int m_EditMode = 0;
    /**
     * Index of the object selected in the editor; object number EditBit+1 in m_Obj is the one
     * whose panel is drawn. It is clamped to 0..m_LevLong-1 at the end of every edit-mode frame.
     */
    int m_EditBit = 0;
    float m_aimy = .0f;
    float m_scrx = .0f;
    float m_scry = .0f;
    /**
     * Scenery records of 10 floats each: [0] sprite kind (only 1 to 16 are drawn, as frame
     * kind-1), [1] x, [2] y as a fraction of screen height, [3] the parallax factor applied to the
     * camera offset.
     */
    float[] m_Scenery = new float[5000];
    int m_lbo = 0;
    int m_rbo = 0;
    int m_EndofGame = 0;
    int m_LevLong = 0;
    /**
     * Object records of 50 floats, numbered 1 to m_LevLong. Fields: [0] kind, [1] x, [2] height in
     * 32-pixel units, [3] phase angle in degrees, [4] phase speed, [5] rotation, [10] frame, [20]
     * set once the player has leapt the object, [21] sound state 0, 1 or 2.
     */
    float[] m_Obj = new float[5000];
    int m_LevEd_Select = 0;
    int m_h = 0;
    float m_py = .0f;
    /**
     * Jump phase in degrees: 0 on the ground, otherwise advanced each frame until it passes 180,
     * with m_pleap following its cosine.
     */
    float m_pjump = .0f;
    int m_LevLeap = 0;
    /**
     * Level bonus: it drains by 1 per frame of active play and gains 500 for each object leapt. On
     * the completion screen it is multiplied by m_LevSheep+1.
     */
    int m_LevBonus = 0;
    /**
     * Fifty bonus-marker slots of 10 floats each: [0] active flag (only 1 is drawn), [1] x, [2] y,
     * [3] remaining timer, [5] spin angle, [6] spin step.
     */
    float[] m_Gets = new float[500];
    float m_pw = .0f;
    float m_ph = .0f;
    /**
     * Frame counter for footstep sounds, paired with its random limit m_ptapl. When m_ptap passes
     * the limit, both restart with a new limit.
     */
    int m_ptap = 0;
    int m_ptapl = 0;
    int m_LevStarted = 0;
    /**
     * Vertical offset of the player from the run line. Negative values are above the floor, and 0
     * means landed.
     */
    float m_pleap = .0f;
    float m_pwiggle = .0f;
    float m_prun = .0f;
    int m_LevSheep = 0;
    /**
     * 1 once the level was skipped; it selects the "Level Skipped" title and is passed to
     * p_ScoreLevel.
     */
    int m_Skipped = 0;
    int m_SkipTo = 0;
    /**
     * Jump latch: set when a jump starts and cleared only on a frame with the jump input released,
     * so holding the button does not chain jumps.
     */
    int m_jdis = 0;
    int m_GameTick = 0;
    /**
     * Displayed score, eased toward m_Score each frame.
     */
    int m_ShowScore = 0;

    /**
     * Runs one full frame and always returns 0. The camera is eased before any drawing, so every
     * layer uses the same m_scrx. Objects are tested against m_px and m_py as they stood before
     * this frame's movement, because the player's movement is applied after the object loop.
     * Editor clicks only set t_rb, so p_Build(1) runs once, after the loop has finished reading
     * m_Obj and m_LevDat.
     */
    public final int p_Game() {
        p_LevInk(this.m_LevTheme, 1);
        p_CLS2D(this.m_r, this.m_g, this.m_b, 1.0f);
        int t_floorAt = (int) (bb_.g_jscrh - 64.0f);
        float t_dx = 0.0f;
        // The camera target keeps the player 160 pixels right of the screen's left edge. In edit
        // mode the player is parked at -640 and the camera aims at the selected object instead.
        // For example, EditBit 2 gives 2*150+300 = 600, minus half the screen width.
        this.m_aimx = this.m_px - 160.0f;
        if (this.m_EditMode == 1) {
            this.m_px = -640.0f;
            this.m_aimx = (float) ((this.m_EditBit * 150) + 300) - (bb_.g_jscrw / 2.0f);
        }
        this.m_aimy = 0.0f;
        // Eases the camera 1/32 of the remaining distance per frame: with m_scrx 0 and a target of
        // 320, t_shift is -10 and m_scrx becomes 10. t_shift is kept to offset and tilt the
        // p_Stick(5, ...) sprite drawn below.
        float t_shift = (this.m_scrx - this.m_aimx) / 32.0f;
        this.m_scrx -= t_shift;
        this.m_scry -= (this.m_scry - this.m_aimy) / 32.0f;
        p_LevInk(this.m_LevTheme, 2);
        p_SetCol((float) this.m_r, (float) this.m_g, (float) this.m_b, -3717.0f);
        p_Rect(0.0f - (bb_.g_overscan + 4.0f), (float) t_floorAt, bb_.g_jscrw + ((bb_.g_overscan + 4.0f) * 2.0f), (bb_.g_jscrh - ((float) t_floorAt)) + bb_.g_overscan);
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 0.15f);
        // Tiled background; the rows above the floor scroll slower for parallax
        for (this.m_x = -1; this.m_x <= 3; this.m_x++) {
            for (this.m_y = -3; this.m_y <= 1; this.m_y++) {
                if (this.m_y < 0) {
                    // Each column wraps with a period of 2560 (five 512-pixel tiles). Java's float
                    // % keeps the sign of the dividend, so the result can be negative, and the two
                    // checks below fold it into -768..1600. Example: column -1 on a floor row with
                    // m_scrx 3000 gives 1536-3000 = -1464, which % leaves at -1464 and the second
                    // check turns into 1096.
                    t_dx = (((float) ((this.m_x + 4) * 512)) - (this.m_scrx * 0.8f)) % 2560.0f;
                }
                if (this.m_y > -1) {
                    t_dx = (((float) ((this.m_x + 4) * 512)) - (this.m_scrx * 1.0f)) % 2560.0f;
                }
                if (t_dx > 1600.0f) {
                    t_dx -= 2560.0f;
                }
                if (t_dx < -768.0f) {
                    t_dx += 2560.0f;
                }
                // Rows -3 to 1 stack 512-pixel tiles, so row 0 is centred 256 pixels below the
                // floor line.
                float t_dy = ((float) (this.m_y * 512)) + 256.0f + ((float) t_floorAt);
                p_DrawImg(9, t_dx, t_dy, 0.0f);
            }
        }
        p_SetCol(0.0f, 0.0f, 0.0f, 0.05f);
        if (this.m_LevTheme == 3) {
            p_SetCol(200.0f, 0.0f, 0.0f, 0.05f);
        }
        // Twelve overlapping strips that all end at the floor line. The row just above the floor
        // is covered by all 12 at 5% opacity each, and the 12th row up by only one, so the shadow
        // fades upward. Theme 3 tints it red.
        for (this.m_y = 1; this.m_y <= 12; this.m_y++) {
            p_Rect(0.0f - (bb_.g_overscan + 4.0f), (float) (t_floorAt - this.m_y), bb_.g_jscrw + ((bb_.g_overscan + 4.0f) * 2.0f), (float) this.m_y);
        }
        p_ResetDraw();
        float t_spd = 0.0f;
        p_ResetDraw();
        if (this.m_LevTheme != 3) {
            // The sprite's x and tilt follow t_shift, so it swings while the camera moves and
            // settles when it stops. It is not drawn in theme 3.
            p_Stick(5, (bb_.g_jscrw * 0.8f) + (2.0f * t_shift), 96.0f - bb_math.g_Abs2(0.5f * t_shift), 0, 3, 1.5f * (-t_shift));
        }
        p_SetSize(2.0f, -3717.0f);
        if (this.m_LevTheme == 1) {
            p_Stick(5, 1024.0f - (this.m_scrx * 0.4f), (float) (t_floorAt - 128), 3, 3, 0.0f);
        }
        p_SetSize(2.0f, -3717.0f);
        if (this.m_LevTheme == 2 || this.m_LevTheme == 3) {
            p_SetSize(1.0f, -3717.0f);
        }
        // n runs to g_MaxScenery inclusive and is compared with record n+1, so m_Scenery must hold
        // g_MaxScenery+2 records. Only adjacent swaps are made, one pass per frame, so a record
        // several places out of order takes several frames to settle. Records with a smaller [3]
        // end up drawn first.
        for (this.m_n = 0; this.m_n <= bb_.g_MaxScenery; this.m_n++) {
            this.m_b = this.m_n * 10;
            // Swap with the next entry so scenery is kept ordered by depth
            if (this.m_Scenery[this.m_b + 3] > this.m_Scenery[this.m_b + 13]) {
                for (this.m_m = 0; this.m_m <= 9; this.m_m++) {
                    t_dx = this.m_Scenery[this.m_b + this.m_m];
                    this.m_Scenery[this.m_b + this.m_m] = this.m_Scenery[this.m_b + this.m_m + 10];
                    this.m_Scenery[this.m_b + this.m_m + 10] = t_dx;
                }
            }
            // Screen position scales the camera offset by the record's [3]: x 800 with factor 0.5
            // and m_scrx 600 lands at 500. Records more than 256 pixels off either side of the
            // screen are not drawn.
            float t_dx2 = this.m_Scenery[this.m_b + 1] - (this.m_scrx * this.m_Scenery[this.m_b + 3]);
            float t_dy2 = (bb_.g_jscrh * this.m_Scenery[this.m_b + 2]) - (this.m_scry * this.m_Scenery[this.m_b + 3]);
            if (this.m_Scenery[this.m_b] > 0.0f && this.m_Scenery[this.m_b] < 17.0f && t_dx2 > -256.0f && t_dx2 < bb_.g_jscrw + 256.0f) {
                p_Stick(6, t_dx2, t_dy2, (int) (this.m_Scenery[this.m_b] - 1.0f), 3, 0.0f);
            }
        }
        p_ResetDraw();
        p_ControlA();
        p_ResetDraw();
        int t_rb = 0;
        // Objects are numbered from 1, so record 0 of m_Obj is never read here. Each object's
        // record starts at n*50.
        for (this.m_n = 1; this.m_n <= this.m_LevLong; this.m_n++) {
            this.m_b = this.m_n * 50;
            float t_dx3 = this.m_Obj[this.m_b + 1];
            float t_dy3 = (float) (t_floorAt - 128);
            // Panel for the last object when it is selected. It offers only an Add button, and
            // only while EditBit is below 64.
            if (this.m_EditMode == 1 && this.m_EditBit + 1 == this.m_n && this.m_EditBit + 1 == this.m_LevLong && this.m_EditBit < 64) {
                float t_dx32 = t_dx3 - 240.0f;
                t_dx32 -= this.m_scrx;
                p_ResetDraw();
                p_SetSize(2.0f, -3717.0f);
                this.m_y = 128;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_dx32, (float) this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text(t_dx32, (float) this.m_y, " Add Object", 0.0f, 0.0f);
                if (p_MouseIn(t_dx32, (float) this.m_y, 220.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 1, 0);
                    t_rb = 1;
                }
                p_ResetDraw();
            }
            // Full panel for a selected object that is not the last. Each row is 220 pixels wide.
            // Clicking its left 64 pixels calls p_AddTo with -1, and its right 64 pixels (from
            // x+156) with +1. The second argument picks the row: 1 kind, 2 height, 3 offset, 4
            // speed.
            if (this.m_EditMode == 1 && this.m_EditBit + 1 == this.m_n && this.m_EditBit + 1 < this.m_LevLong) {
                float t_dx33 = t_dx3 - 240.0f;
                t_dx33 -= this.m_scrx;
                p_ResetDraw();
                p_SetSize(2.0f, -3717.0f);
                // Remove is offered only for the object just before the last, and never for the
                // first. After a removal the selection steps back by one.
                if (this.m_EditBit + 1 == this.m_LevLong - 1 && this.m_EditBit > 0) {
                    this.m_y = 72;
                    p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                    p_Rect(t_dx33, (float) this.m_y, 220.0f, 32.0f);
                    p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                    p_Text(t_dx33, (float) this.m_y, " Remove Object", 0.0f, 0.0f);
                    if (p_MouseIn(t_dx33, (float) this.m_y, 220.0f, 32.0f) != 0 && this.m_mdis == 0) {
                        this.m_mdis = 1;
                        p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                        p_AddTo(this.m_n, 1, -256);
                        t_rb = 1;
                        if (this.m_EditBit > 0) {
                            this.m_EditBit--;
                        }
                    }
                    // This Add button calls p_AddTo for object n+1 and moves the selection forward
                    // by one.
                    if (this.m_EditBit < 64) {
                        this.m_x = (int) (260.0f + t_dx33);
                        this.m_y = 128;
                        p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                        p_Rect((float) this.m_x, (float) this.m_y, 220.0f, 32.0f);
                        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                        p_Text((float) this.m_x, (float) this.m_y, " Add Object", 0.0f, 0.0f);
                        if (p_MouseIn((float) this.m_x, (float) this.m_y, 220.0f, 32.0f) != 0 && this.m_mdis == 0) {
                            this.m_mdis = 1;
                            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                            p_AddTo(this.m_n + 1, 1, 0);
                            t_rb = 1;
                            this.m_EditBit++;
                        }
                    }
                }
                this.m_y = 128;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_dx33, (float) this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                // Kind label: p_BobName receives the object's first character minus '@', so 'A'
                // gives 1.
                p_Text(t_dx33, (float) this.m_y, " " + p_BobName(this.m_LevDat.charAt((this.m_n - 1) * 8) - '@'), 0.0f, 0.0f);
                if (p_MouseIn(t_dx33, (float) this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 1, -1);
                    t_rb = 1;
                }
                if (p_MouseIn(t_dx33 + 156.0f, (float) this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 1, 1);
                    t_rb = 1;
                }
                this.m_y += 36;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_dx33, (float) this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                // Height is the second character read as a digit from '0', shown out of 6.
                p_Text(t_dx33, (float) this.m_y, " " + (this.m_LevDat.charAt(((this.m_n - 1) * 8) + 1) - '0') + "/6 Height", 0.0f, 0.0f);
                if (p_MouseIn(t_dx33, (float) this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 2, -1);
                    t_rb = 1;
                }
                if (p_MouseIn(t_dx33 + 156.0f, (float) this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 2, 1);
                    t_rb = 1;
                }
                this.m_y += 36;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_dx33, (float) this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                // Offset is the third character minus '@', shown out of 20.
                p_Text(t_dx33, (float) this.m_y, " " + (this.m_LevDat.charAt(((this.m_n - 1) * 8) + 2) - '@') + "/20 Offset", 0.0f, 0.0f);
                if (p_MouseIn(t_dx33, (float) this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 3, -1);
                    t_rb = 1;
                }
                if (p_MouseIn(t_dx33 + 156.0f, (float) this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 3, 1);
                    t_rb = 1;
                }
                this.m_y += 36;
                p_SetCol(0.0f, 0.0f, 0.0f, 0.3f);
                p_Rect(t_dx33, (float) this.m_y, 220.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                // Speed is the fourth character minus '/', so '0' shows as 1 and '7' shows as 8.
                p_Text(t_dx33, (float) this.m_y, " " + (this.m_LevDat.charAt(((this.m_n - 1) * 8) + 3) - '/') + "/8 Speed", 0.0f, 0.0f);
                if (p_MouseIn(t_dx33, (float) this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 4, -1);
                    t_rb = 1;
                }
                if (p_MouseIn(t_dx33 + 156.0f, (float) this.m_y, 64.0f, 32.0f) != 0 && this.m_mdis == 0) {
                    this.m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_AddTo(this.m_n, 4, 1);
                    t_rb = 1;
                }
                p_ResetDraw();
            }
            t_dx3 = this.m_Obj[this.m_b + 1];
            // Kinds 1 to 8 replace t_dy3, and kinds 4 to 6 also replace t_dx3, with the moving
            // part's position. The leap and collision tests after the chain therefore use that
            // part rather than the anchor.
            if (this.m_Obj[this.m_b] > 0.0f) {
                // Height in pixels from [2]: 2 units give m_h 64. t_cw and t_ch below are
                // half-sizes of the collision box, defaulting to 28.
                this.m_h = (int) (this.m_Obj[this.m_b + 2] * 32.0f);
                float t_cw = 28.0f;
                float t_ch = 28.0f;
                float t_kind = this.m_Obj[this.m_b];
                // 3717 marks the level's finish post
                if (t_kind == 3717.0f) {
                    t_cw = 0.0f;
                    t_ch = 0.0f;
                    p_SetRot(0.0f);
                    t_dy3 = (float) (t_floorAt - 128);
                    p_Stick(4, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 0, 1, 0.0f);
                    // The finish triggers once the player is 72 pixels past the post. Setting
                    // m_PlayOut to 1 starts the completion countdown and also stops any later
                    // death.
                    if (t_dx3 < this.m_px - 72.0f && this.m_PlayOut == 0) {
                        p_PlaySFX(11, 1.0f, 1.0f, 0.0f);
                        this.m_PlayOut = 1;
                        this.m_MusicPlayer.p_JM_Stop(1);
                    }
                } else if (t_kind == 1.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        // Phase wraps at 11520, which is 32 full turns. The angle seen by sin and
                        // cos is unchanged by the wrap, while the float stays bounded. Phase stops
                        // advancing while paused or after the game ends.
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    // Kind 1 bobs between floorAt-2h and floorAt: with h 64 it spans the 128
                    // pixels above the floor.
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 2.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + (this.m_Obj[this.m_b + 4] / 2.0f)) % 11520.0f;
                    }
                    // Kind 2 bounces at half speed from the floor up to 2h high, touching the
                    // floor at phase 0 and 180.
                    t_dy3 = ((float) t_floorAt) - (bb_math.g_Abs2((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) (this.m_h * 2)));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 3.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + (this.m_Obj[this.m_b + 4] / 2.0f)) % 11520.0f;
                    }
                    // Kind 3 mirrors kind 2: it rests 2h above the floor and drops to touch it at
                    // phase 90 and 270.
                    t_dy3 = ((float) (t_floorAt - (this.m_h * 2))) + (bb_math.g_Abs2((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) (this.m_h * 2)));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 4.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    // Kind 4 is a rotating arm. The radius here is 0, so this pivot sprite is
                    // drawn at (x, floorAt-h).
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 0.0f);
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 0.0f);
                    p_SetRot(0.0f);
                    p_Stick(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 0, 2, 0.0f);
                    this.m_m = 1;
                    // Draws [2] links at radius 32, 64 and so on. Each link lags the phase by d =
                    // ([2]-m)*speed degrees, so the arm trails into a curve: with [2] 3 and speed
                    // 2 the lags are 4, 2 and 0.
                    while (this.m_m <= this.m_Obj[this.m_b + 2]) {
                        this.m_d = (int) ((this.m_Obj[this.m_b + 2] - this.m_m) * this.m_Obj[this.m_b + 4]);
                        p_SetRot(-(this.m_Obj[this.m_b + 3] - ((float) this.m_d)));
                        t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        p_DrawImg(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 1.0f);
                        this.m_m++;
                    }
                    // The head sits at radius h, which equals [2]*32, so it lines up with the
                    // outermost link.
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) this.m_h));
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 5.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 0.0f);
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 0.0f);
                    p_SetRot(0.0f);
                    p_Stick(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 0, 2, 0.0f);
                    this.m_m = 1;
                    while (this.m_m <= this.m_Obj[this.m_b + 2]) {
                        this.m_d = (int) ((this.m_Obj[this.m_b + 2] - this.m_m) * this.m_Obj[this.m_b + 4]);
                        // Kind 5 swings like a pendulum. The swing angle is sin(phase)*90, so it
                        // sways up to 90 degrees either side of straight down, with links lagging
                        // as in kind 4. At phase 0 the head hangs at floorAt.
                        p_SetRot(90.0f - (((float) Math.sin((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * 90.0f));
                        t_dx3 = this.m_Obj[this.m_b + 1] + (((float) Math.sin((((float) Math.sin((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * 90.0f) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.cos((((float) Math.sin((this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * 90.0f) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        p_DrawImg(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 1.0f);
                        this.m_m++;
                    }
                    t_dx3 = this.m_Obj[this.m_b + 1] + (((float) Math.sin((((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 90.0f) * bb_std_lang.D2R)) * ((float) this.m_h));
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.cos((((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * 90.0f) * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 6.0f) {
                    t_cw = 31.0f;
                    t_ch = 31.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    // Kind 6 repeats kind 4 with the angle negated, so the arm turns the other
                    // way.
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(-(this.m_Obj[this.m_b + 3]) * bb_std_lang.D2R)) * 0.0f);
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(-(this.m_Obj[this.m_b + 3]) * bb_std_lang.D2R)) * 0.0f);
                    p_SetRot(0.0f);
                    p_Stick(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 0, 2, 0.0f);
                    this.m_m = 1;
                    while (this.m_m <= this.m_Obj[this.m_b + 2]) {
                        this.m_d = (int) ((this.m_Obj[this.m_b + 2] - this.m_m) * this.m_Obj[this.m_b + 4]);
                        p_SetRot(this.m_Obj[this.m_b + 3] - ((float) this.m_d));
                        t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(-(this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(-(this.m_Obj[this.m_b + 3] - ((float) this.m_d)) * bb_std_lang.D2R)) * ((float) (this.m_m * 32)));
                        p_DrawImg(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, 1.0f);
                        this.m_m++;
                    }
                    t_dx3 = this.m_Obj[this.m_b + 1] - (((float) Math.cos(-(this.m_Obj[this.m_b + 3]) * bb_std_lang.D2R)) * ((float) this.m_h));
                    t_dy3 = ((float) (t_floorAt - this.m_h)) + (((float) Math.sin(-(this.m_Obj[this.m_b + 3]) * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(this.m_Obj[this.m_b + 5]);
                    p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) this.m_Obj[this.m_b + 10], 2, 0.0f);
                } else if (t_kind == 7.0f) {
                    // Kind 7 uses a narrow box, 18 across and 48 high in half-sizes.
                    t_cw = 18.0f;
                    t_ch = 48.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + this.m_Obj[this.m_b + 4]) % 11520.0f;
                    }
                    // Sound latch [21] is set to 1 near phase 270, where the piece is highest at
                    // floorAt-48, and cleared near phase 90. The sound below therefore fires once
                    // per cycle.
                    if (bb_math.g_Abs2((this.m_Obj[this.m_b + 3] % 360.0f) - 270.0f) < 32.0f && this.m_Obj[this.m_b + 21] == 0.0f) {
                        this.m_Obj[this.m_b + 21] = 1.0f;
                    }
                    if (bb_math.g_Abs2((this.m_Obj[this.m_b + 3] % 360.0f) - 90.0f) < 32.0f) {
                        this.m_Obj[this.m_b + 21] = 0.0f;
                    }
                    t_dy3 = ((float) (this.m_h + t_floorAt - 48)) + (((float) Math.sin(this.m_Obj[this.m_b + 3] * bb_std_lang.D2R)) * ((float) this.m_h));
                    p_SetRot(0.0f);
                    p_SetSize(3.0f, -3717.0f);
                    // The frame cycles 4, 5, 6 with the object number.
                    p_Stick(3, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (this.m_n % 3) + 4, 1, 0.0f);
                    p_SetSize(1.0f, -3717.0f);
                } else if (t_kind == 8.0f) {
                    p_SetSize(0.5f, -3717.0f);
                    t_cw = 16.0f;
                    t_ch = 108.0f;
                    if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                        // Kind 8 runs on a 360-degree cycle at quarter speed, mapping its phase to
                        // a drop angle m_u. It holds 0 up to 80, ramps to 90 over 80..90 (phase 85
                        // gives 45), and holds 90 until 180. It then rises 90..180 up to 270 and
                        // is 0 after. The sound latch arms while m_u is held at 90.
                        this.m_Obj[this.m_b + 3] = (this.m_Obj[this.m_b + 3] + (this.m_Obj[this.m_b + 4] / 4.0f)) % 360.0f;
                    }
                    if (this.m_Obj[this.m_b + 3] <= 80.0f) {
                        this.m_u = 0;
                    }
                    if (this.m_Obj[this.m_b + 3] > 80.0f && this.m_Obj[this.m_b + 3] <= 90.0f) {
                        this.m_u = (int) ((this.m_Obj[this.m_b + 3] - 80.0f) * 9.0f);
                    }
                    if (this.m_Obj[this.m_b + 3] > 90.0f && this.m_Obj[this.m_b + 3] <= 180.0f) {
                        this.m_u = 90;
                        if (this.m_Obj[this.m_b + 21] == 0.0f) {
                            this.m_Obj[this.m_b + 21] = 1.0f;
                        }
                    }
                    if (this.m_Obj[this.m_b + 3] > 180.0f && this.m_Obj[this.m_b + 3] <= 270.0f) {
                        this.m_u = (int) (this.m_Obj[this.m_b + 3] - 90.0f);
                        this.m_Obj[this.m_b + 21] = 0.0f;
                    }
                    if (this.m_Obj[this.m_b + 3] > 270.0f) {
                        this.m_u = 0;
                    }
                    // Triples the drop height; at m_u 90 the base of the column reaches the floor
                    // line.
                    this.m_h *= 3;
                    // Nine pieces are stacked 28 pixels apart upward from the base, each tilted 12
                    // degrees more than the one below. Only the top piece is drawn with p_Stick.
                    for (this.m_p = -4; this.m_p <= 4; this.m_p++) {
                        t_dy3 = ((((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_u * bb_std_lang.D2R)) * ((float) this.m_h))) + ((float) ((this.m_p - 4) * 28)));
                        p_SetRot(this.m_Obj[this.m_b + 5] + ((float) (this.m_p * 12)));
                        if (this.m_p == -4) {
                            p_Stick(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (int) ((this.m_Obj[this.m_b + 10] + ((float) (this.m_p + 8))) % 4.0f), 2, 0.0f);
                        }
                        if (this.m_p > -4) {
                            p_DrawImg(2, t_dx3 - this.m_scrx, t_dy3 - this.m_scry, (this.m_Obj[this.m_b + 10] + ((float) (this.m_p + 8))) % 4.0f);
                        }
                    }
                    // The collision centre is the middle of the column, 4*28 above the base. With
                    // t_ch 108, the box nearly covers the column's 224-pixel span.
                    t_dy3 = (((float) (t_floorAt - this.m_h)) + (((float) Math.sin(this.m_u * bb_std_lang.D2R)) * ((float) this.m_h))) + (-4.0f * 28.0f);
                    p_SetSize(1.0f, -3717.0f);
                }
                // Plays the object's sound once per arming: state 1 becomes 2 here, and only the
                // object's own reset to 0 lets it arm again. Volume falls with distance and pan
                // follows the side. An object 300 pixels to the right gives volume 1-300/800 =
                // 0.625 and pan 300/600 = 0.5; pan is clamped to ±0.75.
                if (this.m_Obj[this.m_b + 21] == 1.0f) {
                    this.m_Obj[this.m_b + 21] = 2.0f;
                    float t_fd = bb_math.g_Abs2(t_dx3 - this.m_px) / 800.0f;
                    t_fd = 1.0f - t_fd;
                    float t_fp = (t_dx3 - this.m_px) / 600.0f;
                    if (t_fp > 0.75f) {
                        t_fp = 0.75f;
                    }
                    if (t_fp < -0.75f) {
                        t_fp = -0.75f;
                    }
                    if (t_fd < 0.0f) {
                        t_fd = 0.0f;
                    }
                    if (t_fd > 1.0f) {
                        t_fd = 1.0f;
                    }
                    if (this.m_Obj[this.m_b] == 7.0f) {
                        p_PlaySFX(15, 1.0f, t_fd, t_fp);
                    }
                    if (this.m_Obj[this.m_b] == 8.0f) {
                        p_PlaySFX(16, 1.0f, t_fd, t_fp);
                        this.m_ScreenShake = 4;
                    }
                }
                // Leap bonus, once per object. It applies when the player is mid-jump, within 24
                // pixels across, and the object's y is greater than m_py-32. The player then gains
                // 500 level bonus and a p_Gimme marker. The finish post is excluded.
                if (bb_math.g_Abs2(t_dx3 - this.m_px) < 24.0f && t_dy3 > this.m_py - 32.0f && this.m_pjump > 0.0f && this.m_Obj[this.m_b + 20] == 0.0f && this.m_Obj[this.m_b] != 3717.0f) {
                    this.m_Obj[this.m_b + 20] = 1.0f;
                    p_PlaySFX(6, 1.0f, 1.0f, 0.0f);
                    this.m_LevLeap++;
                    this.m_LevBonus += 500;
                    p_Gimme(500, this.m_px, (float) t_floorAt);
                }
                // Contact test with half-sizes pw+cw across and ph+ch down; the finish post has
                // both at 0 and is skipped. Death starts only in normal play, not while paused,
                // finishing or after the game ends.
                if ((t_cw > 0.0f || t_ch > 0.0f) && bb_math.g_Abs2(t_dx3 - this.m_px) < this.m_pw + t_cw && bb_math.g_Abs2(t_dy3 - this.m_py) < this.m_ph + t_ch && this.m_Dead == 0 && this.m_PlayOut == 0 && this.m_Paused == 0 && this.m_EndofGame == 0) {
                    this.m_Dead = 1;
                    this.m_MusicPlayer.p_JM_Stop(1);
                    p_PlaySFX(7, bb_random.g_Rnd2(0.7f, 1.3f), 0.6f, 0.0f);
                }
            }
        }
        if (this.m_EditMode == 0) {
            // Run input is keys 5 or 11, or the run mouse button chosen by m_Set[13]. Speed is 1,
            // or 0.7 in themes 20 and 11.
            if ((p_PlayKey(5, 1, 0) != 0 || p_PlayKey(11, 1, 0) != 0 || (this.m_lbo == 1 && this.m_Set[13] == 1) || (this.m_rbo == 1 && this.m_Set[13] == 0)) && this.m_Dead == 0 && this.m_PlayOut == 0 && this.m_EndofGame == 0 && this.m_Paused == 0) {
                t_spd = 1.0f;
                if (this.m_LevTheme == 20 || this.m_LevTheme == 11) {
                    t_spd = 0.7f;
                }
                this.m_ptap++;
                // Footsteps: m_ptap restarts after m_ptapl frames, a random 3 to 6 (8 to 12 in the
                // slow themes). The step sound plays on count 1, and only when on the ground.
                if (this.m_ptap > this.m_ptapl) {
                    this.m_ptap = 0;
                    this.m_ptapl = p_Rand(3.0f, 6.0f);
                    if (this.m_LevTheme == 20 || this.m_LevTheme == 11) {
                        this.m_ptapl = p_Rand(8.0f, 12.0f);
                    }
                }
                if (this.m_ptap == 1 && this.m_pjump == 0.0f) {
                    p_PlaySFX(3, 1.0f, 0.4f, 0.0f);
                }
            }
            // After the level has started, theme 4 keeps the player creeping at 0.25 whenever the
            // run input is off and no leap is in progress. Its own sound plays every 13 frames.
            // m_pwiggle restarts from 310 each frame, so the sway stays near one angle.
            if (this.m_LevTheme == 4 && t_spd == 0.0f && this.m_LevStarted == 1 && this.m_pleap == 0.0f) {
                t_spd = 0.25f;
                this.m_ptap++;
                if (this.m_ptap > 12 && this.m_Dead == 0 && this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_PlayOut == 0) {
                    p_PlaySFX(17, 1.0f, 0.5f, 0.0f);
                    this.m_ptap = 0;
                }
                this.m_pwiggle = 310.0f;
            }
            // Idle frames restart the footstep counter with a fresh limit.
            if (t_spd == 0.0f) {
                this.m_ptap = 0;
                this.m_ptapl = p_Rand(3.0f, 6.0f);
            }
            if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                // Full speed moves 6 pixels per frame. The first frame above 0.1 marks the level
                // as started, which enables the bonus drain and theme 4's creep.
                this.m_px += 6.0f * t_spd;
                if (t_spd > 0.1f) {
                    this.m_LevStarted = 1;
                }
            }
            // The run line is 24 pixels above the floor, raised by m_pleap.
            this.m_py = ((float) (t_floorAt - 24)) + this.m_pleap;
            this.m_prun += 14.0f * t_spd;
            // Sway advances a random 18 to 24 degrees per frame, scaled by speed. During the
            // completion sequence the speed is 0, but m_PlayOut*22 still moves the phase 22
            // degrees per frame, so the sprite keeps swaying.
            this.m_pwiggle = (this.m_pwiggle + (bb_random.g_Rnd2(18.0f, 24.0f) * t_spd)) % 360.0f;
            p_SetRot(((float) Math.sin((this.m_pwiggle + (this.m_PlayOut * 22)) * bb_std_lang.D2R)) * 6.0f);
            // Death arc: m_py rises by sin(Dead*3)*400, peaking 400 pixels up at Dead 30, while
            // the sprite spins 5 degrees per frame. After 90 frames a sheep is lost and p_Build(0)
            // is called.
            if (this.m_Dead > 0) {
                this.m_Dead++;
                if (this.m_Dead == 30) {
                    p_PlaySFX(14, 1.0f, 1.0f, 0.0f);
                }
                if (this.m_Dead > 90) {
                    this.m_LevSheep--;
                    p_Build(0);
                }
                this.m_py = (((float) (t_floorAt - 24)) + this.m_pleap) - (((float) Math.sin((this.m_Dead * 3) * bb_std_lang.D2R)) * 400.0f);
                p_SetRot((((float) Math.sin(this.m_pwiggle * bb_std_lang.D2R)) * 6.0f) + ((float) (this.m_Dead * 5)));
            }
            this.m_a = 0;
            // Jump input is keys 0 or 10, or the mouse button not used for running.
            if (p_PlayKey(0, 1, 0) != 0 || p_PlayKey(10, 1, 0) != 0 || (this.m_lbo == 1 && this.m_Set[13] == 0) || (this.m_rbo == 1 && this.m_Set[13] == 1)) {
                if (this.m_Dead == 0 && this.m_PlayOut == 0) {
                    this.m_a = 1;
                }
            }
            if (this.m_Paused == 0 && this.m_EndofGame == 0) {
                if (this.m_a == 0) {
                    this.m_jdis = 0;
                }
                if (this.m_a == 1 && this.m_pjump == 0.0f && this.m_pleap == 0.0f && this.m_jdis == 0) {
                    this.m_pjump = 1.0f;
                    this.m_jdis = 1;
                    p_PlaySFX(8, bb_random.g_Rnd2(0.7f, 1.3f), 1.0f, 0.0f);
                }
                // Holding jump advances m_pjump by 3.5 per frame and releasing it by 7, so holding
                // lengthens and raises the jump. From 1 past 180, that is about 52 frames held
                // against 26 released. Themes 20 and 11 step by 1.5 or 3 and get half the lift.
                if (this.m_pjump > 0.0f && this.m_Dead == 0) {
                    if (this.m_LevTheme != 20 && this.m_LevTheme != 11) {
                        this.m_pjump += 3.5f;
                        if (this.m_a == 0) {
                            this.m_pjump += 3.5f;
                        }
                    }
                    if (this.m_LevTheme == 20 || this.m_LevTheme == 11) {
                        this.m_pjump += 1.5f;
                        if (this.m_a == 0) {
                            this.m_pjump += 1.5f;
                        }
                    }
                    p_SetRot(-(((float) Math.cos(this.m_pjump * bb_std_lang.D2R)) * 32.0f));
                    if (this.m_pjump > 180.0f) {
                        this.m_pjump = 0.0f;
                    }
                    // m_pleap rises while m_pjump is under 90 and falls after it, as the cosine
                    // changes sign there.
                    if (this.m_LevTheme != 20 && this.m_LevTheme != 11) {
                        this.m_pleap -= ((float) Math.cos(this.m_pjump * bb_std_lang.D2R)) * 14.0f;
                    }
                    if (this.m_LevTheme == 20 || this.m_LevTheme == 11) {
                        this.m_pleap -= ((float) Math.cos(this.m_pjump * bb_std_lang.D2R)) * 7.0f;
                    }
                }
                // Landing sound plays while m_pleap is within 15 pixels above the floor and the
                // jump is either over or past phase 45. This keeps it from firing on take-off,
                // where m_pleap is about -14 at phase 1.
                if (this.m_pleap < 0.0f && (this.m_pleap + 14.0f) > -1.0f && (this.m_pjump == 0.0f || this.m_pjump > 45.0f)) {
                    p_PlaySFX(4, 1.0f, 0.3f, 0.0f);
                }
                // With no jump active, any remaining height closes at 14 pixels per frame and is
                // clamped at 0.
                if (this.m_pjump == 0.0f) {
                    if (this.m_pleap < 0.0f) {
                        this.m_pleap += 14.0f;
                    }
                    if (this.m_pleap > 0.0f) {
                        this.m_pleap = 0.0f;
                    }
                }
            }
        }
        // During the completion sequence the player slides right 8 pixels per frame of m_PlayOut.
        p_Stick(1, (this.m_px - this.m_scrx) + ((float) (this.m_PlayOut * 8)), this.m_py - this.m_scry, 0, 1, 0.0f);
        p_SetRot(0.0f);
        // In edit mode the mouse buttons step the selection, which is clamped afterwards: with
        // m_LevLong 5 it stays within 0..4.
        if (this.m_EditMode == 1) {
            if (this.m_lbo == 1 && this.m_mdis == 0) {
                this.m_mdis = 1;
                this.m_EditBit--;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
            if (this.m_rbo == 1 && this.m_mdis == 0) {
                this.m_mdis = 1;
                this.m_EditBit++;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
            if (this.m_EditBit < 0) {
                this.m_EditBit = 0;
            }
            if (this.m_EditBit > this.m_LevLong - 1) {
                this.m_EditBit = this.m_LevLong - 1;
            }
        }
        if (t_rb == 1) {
            p_Build(1);
        }
        // Completion countdown. After 160 frames, level 5 of 5 returns to mode 1 with m_MenuPick
        // set to GameWorld*5+1, capped at 100 (world 2 gives 11). Earlier levels are scored and
        // the next one is built with 3 sheep.
        if (this.m_PlayOut > 0) {
            this.m_PlayOut++;
            if (this.m_PlayOut > 160) {
                if (this.m_GameType > -1) {
                    this.m_MenuPick++;
                    if (this.m_MenuPick > 100) {
                        this.m_MenuPick = 100;
                    }
                    if (this.m_Level == 5) {
                        p_ScoreLevel(this.m_Skipped);
                        // Setting m_PlayOut back to 90 keeps the over-160 branch from firing again
                        // on the next frame.
                        this.m_PlayOut = 90;
                        this.m_GameMode = 1;
                        p_PlaySFX(13, 1.0f, 1.0f, 0.0f);
                        this.m_PushTo = 1;
                        this.m_MenuPick = (this.m_GameWorld * 5) + 1;
                        if (this.m_MenuPick > 100) {
                            this.m_MenuPick = 100;
                        }
                    }
                    if (this.m_Level < 5) {
                        p_ScoreLevel(this.m_Skipped);
                        this.m_Level++;
                        this.m_LevSheep = 3;
                        p_Build(0);
                    }
                }
                // Editor test play (m_GameType -1) rebuilds the same level instead of advancing.
                if (this.m_GameType == -1) {
                    p_Build(0);
                }
            }
        }
        // Intro countdown from a negative value toward 0. A sound plays at -90. At -1 the random
        // generator is reseeded from the clock and stepped 101 times, which leaves the last draw
        // in m_r.
        if (this.m_PlayOut < 0) {
            this.m_PlayOut++;
            if (this.m_PlayOut == -90) {
                p_PlaySFX(12, 1.0f, 1.0f, 0.0f);
            }
            if (this.m_PlayOut == -1) {
                bb_random.g_Seed = bb_app.g_Millisecs();
                for (this.m_n = 0; this.m_n <= 100; this.m_n++) {
                    this.m_r = p_Rand(1.0f, 2.0f);
                }
            }
            if (this.m_PlayOut > 0) {
                this.m_PlayOut = 0;
            }
        }
        p_ResetDraw();
        this.m_GameTick++;
        // The displayed score closes 1/6 of the gap per frame using integer division. That
        // division stops moving once the gap is under 6, so the value snaps there. Counting from 0
        // toward 1000 it shows 166, then 305, and so on.
        this.m_ShowScore -= (this.m_ShowScore - this.m_Score) / 6;
        if (bb_math.g_Abs(this.m_ShowScore - this.m_Score) < 6) {
            this.m_ShowScore = this.m_Score;
        }
        p_SetCol(100.0f, 255.0f, 100.0f, 0.8f);
        p_SetSize(2.0f, -3717.0f);
        // The bonus drains by 1 per frame only during active play after the level has started, and
        // never goes below 0.
        if (this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_PlayOut == 0 && this.m_LevStarted == 1) {
            this.m_LevBonus--;
            if (this.m_LevBonus < 0) {
                this.m_LevBonus = 0;
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, 16.0f, " Bonus " + p_rstr(this.m_LevBonus, 4, "0"), 1.0f, 1.0f);
        if (this.m_LevSheep > 0) {
            p_SetSize(0.3f, -3717.0f);
            // Sheep icons are centred 36 pixels apart: with 3 left they sit at -36, 0 and +36 from
            // the screen centre.
            for (this.m_n = 0; this.m_n <= this.m_LevSheep - 1; this.m_n++) {
                p_DrawImg(1, (bb_.g_jscrw / 2.0f) - ((this.m_LevSheep - 1) * 18) + (this.m_n * 36), 40.0f, 0.0f);
            }
        }
        // Out of sheep: a skip button appears. Pressing it, or key 12, moves the player to
        // m_SkipTo, zeroes the bonus and starts the completion sequence marked as skipped.
        if (this.m_LevSheep < 1) {
            this.m_LevSheep = 0;
            p_SetSize(3.0f, -3717.0f);
            p_Stick(97, bb_.g_jscrw / 2.0f, 48.0f, 14, 2, 0.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 0.0f);
            this.m_a = p_Button(97, bb_.g_jscrw / 2.0f, 48.0f, 14);
            if ((this.m_a != 0 || p_PlayKey(12, 1, 0) != 0) && this.m_kdis == 0 && this.m_mdis == 0 && this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_PlayOut == 0) {
                this.m_px = this.m_SkipTo;
                this.m_Skipped = 1;
                this.m_LevBonus = 0;
                this.m_PlayOut = 1;
                p_PlaySFX(11, 1.0f, 1.0f, 0.0f);
            }
            p_SetSize(1.0f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_DrawImg(94, (bb_.g_jscrw / 2.0f) + 52.0f, 56.0f, 13.0f);
        }
        p_ResetDraw();
        if (this.m_GameType > -1) {
            p_SetCol(0.0f, 0.0f, 0.0f, 0.5f);
            p_Rect(bb_.g_jscrw - 96.0f, 8.0f, 96.0f, 32.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw - 2.0f, 25.0f, String.valueOf(this.m_Level) + "/5 ", 2.0f, 1.0f);
        }
        p_Control();
        p_Curtains();
        this.m_n = 0;
        // Each active marker draws its label with eight coloured dots around an ellipse 48 by 16,
        // scaled by the timer. It moves toward (screen centre, 24) by its distance divided by half
        // the timer, so a timer of 90 covers 1/45 of the gap. The timer drops by 3 per frame. The
        // slot frees when the marker is within 2 pixels of the target or the timer falls below 1.
        while (this.m_n <= 49) {
            this.m_g = this.m_n * 10;
            if (this.m_Gets[this.m_g] > 0.0f) {
                if (this.m_Gets[this.m_g] == 1.0f) {
                    p_SetSize(2.0f + (this.m_Gets[this.m_g + 3] / 90.0f), -3717.0f);
                    float t_fg = 1.0f + (this.m_Gets[this.m_g + 3] / 90.0f);
                    p_SetCol(100.0f, 255.0f, 100.0f, 0.9f);
                    p_Text(this.m_Gets[this.m_g + 1], this.m_Gets[this.m_g + 2], " Bonus!", 1.0f, 1.0f);
                    this.m_m = 1;
                    while (this.m_m <= 8) {
                        float t_dx4 = this.m_Gets[this.m_g + 1] + (((float) Math.sin(((this.m_m * 45) + this.m_Gets[this.m_g + 5]) * bb_std_lang.D2R)) * (48.0f * t_fg));
                        float t_dy4 = this.m_Gets[this.m_g + 2] - (((float) Math.cos(((this.m_m * 45) + this.m_Gets[this.m_g + 5]) * bb_std_lang.D2R)) * (16.0f * t_fg));
                        switch (this.m_m) {
                            case 1:
                                p_SetCol(255.0f, 0.0f, 0.0f, 0.8f);
                                break;
                            case 2:
                                p_SetCol(255.0f, 128.0f, 0.0f, 0.8f);
                                break;
                            case 3:
                                p_SetCol(255.0f, 255.0f, 0.0f, 0.8f);
                                break;
                            case 4:
                                p_SetCol(0.0f, 255.0f, 0.0f, 0.8f);
                                break;
                            case 5:
                                p_SetCol(0.0f, 255.0f, 255.0f, 0.8f);
                                break;
                            case 6:
                                p_SetCol(0.0f, 0.0f, 255.0f, 0.8f);
                                break;
                            case 7:
                                p_SetCol(128.0f, 0.0f, 255.0f, 0.8f);
                                break;
                            case 8:
                                p_SetCol(255.0f, 0.0f, 128.0f, 0.8f);
                                break;
                        }
                        p_DrawImg(96, t_dx4, t_dy4, 0.0f);
                        this.m_m++;
                    }
                    this.m_Gets[this.m_g + 5] = this.m_Gets[this.m_g + 5] + this.m_Gets[this.m_g + 6];
                    this.m_Gets[this.m_g + 1] = this.m_Gets[this.m_g + 1] - ((this.m_Gets[this.m_g + 1] - (bb_.g_jscrw * 0.5f)) / (this.m_Gets[this.m_g + 3] / 2.0f));
                    this.m_Gets[this.m_g + 2] = this.m_Gets[this.m_g + 2] - ((this.m_Gets[this.m_g + 2] - 24.0f) / (this.m_Gets[this.m_g + 3] / 2.0f));
                    if (bb_math.g_Abs2(this.m_Gets[this.m_g + 1] - (bb_.g_jscrw * 0.5f)) < 2.0f && bb_math.g_Abs2(this.m_Gets[this.m_g + 2] - 24.0f) < 2.0f) {
                        this.m_Gets[this.m_g] = 0.0f;
                    }
                    this.m_Gets[this.m_g + 3] = this.m_Gets[this.m_g + 3] - 3.0f;
                    if (this.m_Gets[this.m_g + 3] < 1.0f) {
                        this.m_Gets[this.m_g] = 0.0f;
                    }
                }
            }
            this.m_n++;
        }
        // Completion screen: each line slides in after its own m_PlayOut delay (20, 40, 40, 70)
        // and stops at 0. At m_PlayOut 1 the title sits 19*6 = 114 pixels above its place.
        if (this.m_PlayOut > 0) {
            p_ResetDraw();
            p_SetSize(3.0f, -3717.0f);
            this.m_y = this.m_PlayOut - 20;
            if (this.m_y > 0) {
                this.m_y = 0;
            }
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            if (this.m_Skipped == 0) {
                p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.2f) + ((float) (this.m_y * 6)), " Level Complete", 1.0f, 1.0f);
            }
            if (this.m_Skipped == 1) {
                p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.2f) + ((float) (this.m_y * 6)), " Level Skipped", 1.0f, 1.0f);
            }
            this.m_y = this.m_PlayOut - 40;
            if (this.m_y > 0) {
                this.m_y = 0;
            }
            p_SetCol(255.0f, 180.0f, 100.0f, 1.0f);
            p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.35f) + ((float) (this.m_y * 8)), " Bonus " + p_rstr(this.m_LevBonus, 4, "0"), 1.0f, 1.0f);
            this.m_y = this.m_PlayOut - 40;
            if (this.m_y > 0) {
                this.m_y = 0;
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(0.75f, -3717.0f);
            for (this.m_n = 0; this.m_n <= this.m_LevSheep - 1; this.m_n++) {
                p_DrawImg(1, (bb_.g_jscrw / 2.0f) - ((this.m_LevSheep - 1) * 46) + (this.m_n * 92), (bb_.g_jscrh * 0.5f) + ((float) (this.m_y * 12)), 0.0f);
            }
            p_SetSize(4.0f, -3717.0f);
            this.m_y = this.m_PlayOut - 70;
            if (this.m_y > 0) {
                this.m_y = 0;
            }
            p_SetCol(100.0f, 180.0f, 255.0f, 1.0f);
            p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.65f) - ((float) (this.m_y * 12)), " Score", 1.0f, 1.0f);
            // The level score is the bonus times sheep left plus one: 2 sheep and a 1500 bonus
            // give 4500.
            this.m_v = (this.m_LevSheep + 1) * this.m_LevBonus;
            p_Text(bb_.g_jscrw / 2.0f, (bb_.g_jscrh * 0.8f) - ((float) (this.m_y * 6)), " " + p_rstr(this.m_v, 5, "0"), 1.0f, 1.0f);
        }
        // Editor controls for m_GameType -1. The square at the top left toggles edit mode, and
        // leaving edit mode submits, saves and rebuilds the level. The zones either side of the
        // counter step the level 0..31, and each step does the same submit, save and rebuild.
        if (this.m_GameType == -1) {
            p_SetCol(100.0f, 255.0f, 100.0f, 0.5f);
            if (this.m_EditMode == 1) {
                p_SetCol(255.0f, 100.0f, 100.0f, 0.5f);
            }
            if (p_Touch(32.0f, 32.0f, 64.0f, 64.0f) != 0 && this.m_mdis == 0) {
                this.m_EditMode = 1 - this.m_EditMode;
                if (this.m_EditMode == 0) {
                    p_Submit();
                    p_Save();
                    p_Build(0);
                }
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                this.m_mdis = 1;
            }
            p_SetCol(0.0f, 0.0f, 0.0f, 0.5f);
            p_Rect(bb_.g_jscrw - 96.0f, 32.0f, 96.0f, 32.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw - 72.0f, 34.0f, String.valueOf(this.m_LevEd_Select) + "/31", 0.0f, 0.0f);
            if (p_MouseIn(bb_.g_jscrw - 104.0f, 32.0f, 40.0f, 64.0f) != 0 && this.m_mdis == 0 && this.m_LevEd_Select > 0) {
                this.m_LevEd_Select--;
                p_Submit();
                this.m_mdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                p_Save();
                p_Build(0);
            }
            if (p_MouseIn(bb_.g_jscrw - 40.0f, 32.0f, 40.0f, 64.0f) != 0 && this.m_mdis == 0 && this.m_LevEd_Select < 31) {
                this.m_LevEd_Select++;
                p_Submit();
                this.m_mdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                p_Save();
                p_Build(0);
            }
        }
        return 0;
    }
}
