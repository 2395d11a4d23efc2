/*
 * BaseEntity that adds a title and a generic child list whose element type the caller chooses.
 */
package com.base.entities;

import java.util.List;

public interface BaseExpandable extends BaseEntity {
    String getTitle();

    <T> List<T> getExpandableList();
}
