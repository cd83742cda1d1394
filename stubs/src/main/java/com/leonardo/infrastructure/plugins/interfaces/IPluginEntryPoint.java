// Stand-in for the host's plug-in entry point type: the host loads a plug-in through it.
package com.leonardo.infrastructure.plugins.interfaces;

import java.util.List;
import java.util.Set;

public interface IPluginEntryPoint
{
	void init();

	Set<String> getDependencies();

	String getDescription();

	List<IExtension> getExtensions();

	String getName();

	String getTitle();
}
