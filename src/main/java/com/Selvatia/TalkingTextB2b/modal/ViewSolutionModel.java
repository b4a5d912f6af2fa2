/*
 * Adds nothing to QuestionListModel, so it parses and behaves as that class under a separate type.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class ViewSolutionModel extends QuestionListModel {
}
