package cn.jaldenex.app;

/**
 * The page host for the game manager pages, brought to front when it is already running.
 */
public class GameManagerActivity extends BaseActivity {
}
