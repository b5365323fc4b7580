/**
 * Stand-in for Glide's FileService under its obfuscated name: the decode context's shared default.
 * The decode context only keeps it, so it has no members here.
 */
package com.bumptech.glide;

public class f {
}
