// Stand-in for the host's plug-in extension type; the plug-in declares none.
package com.leonardo.infrastructure.plugins.interfaces;

public interface IExtension
{
}
