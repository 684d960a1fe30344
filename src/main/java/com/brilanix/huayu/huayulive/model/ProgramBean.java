package com.brilanix.huayu.huayulive.model;

/**
 * 节目Bean
 */
public class ProgramBean {
}
