package com.zalberio.midev.service.namedresource;

/**
 * Stands in for the platform's DescriptionDetailType: how much of a resource a description gives.
 */
public enum DescriptionDetailType {
    SUMMARY,
    FULL
}
