package cn.jaldenex.bean;

/**
 * The paging row of a feed page: the page reached, the page count and the item count.
 */
public class PageDto {
    public int currentNewPage;
    public int totalNewPage;
    public int totalNewCount;
}
