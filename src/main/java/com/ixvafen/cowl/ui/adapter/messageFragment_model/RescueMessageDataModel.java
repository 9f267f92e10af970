/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.ixvafen.cowl.ui.adapter.messageFragment_model;

public class RescueMessageDataModel {
}
