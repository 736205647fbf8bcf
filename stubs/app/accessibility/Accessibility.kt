// Stands for androidx.core's AccessibilityNodeProviderCompat platform bridges under invented names
// (NodeProviderBase, NodeProviderApi26 for API 26+) and AccessibilityNodeInfoCompat (NodeInfo). The bridges
// answer with no virtual views (their owner's getPeerFor / getPeerAt / performAction give none).
package app.accessibility

import android.view.accessibility.AccessibilityNodeProvider

class NodeInfo

open class NodeProviderBase(@JvmField val owner: Any) : AccessibilityNodeProvider()

class NodeProviderApi26(owner: Any) : NodeProviderBase(owner)
