// Stand-in for the AgentWeb library (not served here): only a field type in SearchActivity, so an empty class.
package com.just.agentweb;

public class AgentWeb {
}
