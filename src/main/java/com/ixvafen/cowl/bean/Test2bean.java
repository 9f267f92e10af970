package com.ixvafen.cowl.bean;

/**
 * appUser/bbb 的data。第一版中没有代码读取它的字段
 */
public class Test2bean {
}
