/*
 * Plugin entry point that does its real work in init, installing label aggregator services into
 * the processors' shared maps; every other method returns empty or fixed metadata.
 */
package application;

import cyviVel.AmiLabelAggregatorMap;

import com.leonardo.infrastructure.plugins.interfaces.IExtension;
import com.leonardo.infrastructure.plugins.interfaces.IPluginEntryPoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GiForkPlugInAmiLabel implements IPluginEntryPoint
{
	@Override
	public void init() 
	{
		// The map object is dropped once register returns; only the services it adds to the
		// processors' static maps stay in use.
		AmiLabelAggregatorMap amiLabelAggregatorMap = new AmiLabelAggregatorMap();
		amiLabelAggregatorMap.register();
	}

	@Override
	public Set<String> getDependencies() 
	{
		return new HashSet<>();
	}

	@Override
	public String getDescription() 
	{
		return "";
	}

	@Override
	public List<IExtension> getExtensions() 
	{
		return new ArrayList<>();
	}

	@Override
	public String getName() 
	{
		return "GiForkPluginAmiLabel";
	}

	@Override
	public String getTitle() 
	{
		return "GiForkPluginAmiLabel";
	}
}
