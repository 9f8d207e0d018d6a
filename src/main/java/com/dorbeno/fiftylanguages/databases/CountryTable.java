/*
 * Names the country table and the code and name columns that are read into language entries.
 */
package com.dorbeno.fiftylanguages.databases;

public class CountryTable {
    public static final String TABLENAME ="country";
    public static final String LANGCODE ="langcode";
    public static final String LANGNAME ="langname";
}
