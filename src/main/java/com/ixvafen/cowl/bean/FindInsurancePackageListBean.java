package com.ixvafen.cowl.bean;

/**
 * insurance/findPackageList 列表的一项。第一版中没有代码读取它的字段
 */
public class FindInsurancePackageListBean {
}
