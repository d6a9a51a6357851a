package com.sellatro.adscache;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
