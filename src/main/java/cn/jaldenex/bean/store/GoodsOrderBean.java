package cn.jaldenex.bean.store;

/**
 * An order placed in the points mall: its id and the score it costs.
 */
public class GoodsOrderBean {
    public int id;
    public int score;
}
