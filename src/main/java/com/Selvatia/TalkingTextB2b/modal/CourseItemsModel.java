/*
 * Adds nothing to NewCourseItemModule1 and inherits all its members unchanged.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class CourseItemsModel extends NewCourseItemModule1 {
}
