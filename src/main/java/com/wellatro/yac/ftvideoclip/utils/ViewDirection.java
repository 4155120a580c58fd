/*
 * Names the four sides of a view as enum constants.
 */
package com.wellatro.yac.ftvideoclip.utils;

public enum ViewDirection {
  TOP,
   LEFT,
   RIGHT,
   BOTTOM
}
