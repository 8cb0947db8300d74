package com.zalberio.midev.tabledepot;

/**
 * Stands in for the platform's TableDepot, which caches the tables that resources open. The
 * repository stand-in opens no tables, so it holds nothing.
 */
public class TableDepot {
}
