/*
 * An empty model type with no fields or methods of its own.
 */
package com.lanbevo.citypizza.CityPizza.Model;

public class Location {
}
