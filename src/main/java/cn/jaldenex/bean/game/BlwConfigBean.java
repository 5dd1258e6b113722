package cn.jaldenex.bean.game;

/**
 * The identification-content settings the detail reply carries for the game; the page keeps it
 * with the detail.
 */
public class BlwConfigBean {
}
