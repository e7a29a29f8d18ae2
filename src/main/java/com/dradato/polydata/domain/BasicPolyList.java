/*
 * An ordered list of polys that serializes as a whole, since each BasicPoly does.
 */
package com.dradato.polydata.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable list of polys.
 */
public class BasicPolyList extends ArrayList<BasicPoly> implements Serializable {

    private static final long serialVersionUID = 1L;
}
