/*
 * Empty class that declares no fields or methods.
 */
package com.wellatro.ads;

public class Constants {
}
