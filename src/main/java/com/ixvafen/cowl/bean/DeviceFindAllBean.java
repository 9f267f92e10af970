package com.ixvafen.cowl.bean;

/**
 * device/findAll 列表的一项。第一版中没有代码读取它的字段
 */
public class DeviceFindAllBean {
}
