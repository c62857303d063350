/*
 * Declares an empty class with no state and no behaviour.
 */
package com.velvitec.smartstudy.repository;

public class AppRepository {
}
