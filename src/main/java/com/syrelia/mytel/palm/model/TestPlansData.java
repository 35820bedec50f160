/*
 * Holds three boxed Long values, money, content and range, all set together by the constructor and
 * changeable through setters. Each can be null. Unboxing a null into a long, for example long m =
 * getMoney(), throws a NullPointerException, so callers should check before doing arithmetic.
 */
package com.syrelia.mytel.palm.model;

/**
 * 实验计划数据类
 * 
 *
 */
public class TestPlansData {
    
    private Long money;
    
    private Long content;
    
    private Long range;
    
    public TestPlansData ( Long money, Long content, Long range) {
        this.money = money;
        this.content = content;
        this.range = range;
    }
    
    public Long getMoney() {
        return money;
    }
    
    public void setMoney(Long money) {
        this.money = money;
    }
    
    public Long getContent() {
        return content;
    }
    
    public void setContent(Long content) {
        this.content = content;
    }
    
    public Long getRange() {
        return range;
    }

    public void setRange(Long range) {
        this.range = range;
    }

}
