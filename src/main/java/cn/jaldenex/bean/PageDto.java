package cn.jaldenex.bean;

public class PageDto {
}
