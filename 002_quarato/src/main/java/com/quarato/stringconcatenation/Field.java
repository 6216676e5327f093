package com.quarato.stringconcatenation;

/**
 * A field of a fixed width record: its name, where it starts, its length and its value.
 */
public class Field {

    private String field;
    private int position;
    private int length;
    /**
     * The value starts empty rather than null, until one is set.
     */
    private String value = new String();

    /**
     * Position and length place the field within the record. The value is set later.
     */
    public Field(String field, int position, int length) {
        this.field = field;
        this.position = position;
        this.length = length;
    }

    public String getField() {
        return field;
    }

    public int getPosition() {
        return position;
    }

    public int getLength() {
        return length;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
