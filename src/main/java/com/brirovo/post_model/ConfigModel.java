/*
 * Declares an empty model class with no fields, constructor or methods of its own.
 */
package com.brirovo.post_model;

public class ConfigModel {
}
