package com.xpoplarsoft.framework.db;

/**
 * 替身(stub)：代替公司内部框架的SQL参数；本模块只构造它。
 */
public class DBParameter {
}
