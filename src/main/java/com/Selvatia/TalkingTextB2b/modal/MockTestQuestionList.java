/*
 * Declares no members, so it parses and behaves exactly as QuestionListModel under a separate
 * type.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class MockTestQuestionList extends QuestionListModel {
}
