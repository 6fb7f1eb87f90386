package com.vellator.jh.wall.manager;

/**
 * Display options a wall may hand to the detail builders in TaskDetailViews. The builders take it
 * but read nothing from it yet, and DownActivity passes none.
 */
public class WallConfig {
}
