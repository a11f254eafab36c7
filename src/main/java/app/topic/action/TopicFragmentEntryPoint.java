/*
 * Declares a single method that takes a TopicFragment to inject into.
 */
package app.topic.action;

import com.sellara.ui.topic.TopicFragment;

public interface TopicFragmentEntryPoint {
    void injectTopicFragment(TopicFragment topicFragment);
}
