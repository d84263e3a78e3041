package com.sybase.saisqlplugin;

import com.sybase.customization.Customizable;

import ianywhere.updateService.UpdateServiceClient;

/**
 * Reaches the update service's options, for the plugin's customization pages.
 */
class SAUpdateService
{
    /**
     * @return the update service's Customizable.
     */
    static Customizable getCustomizable()
    {
        // A new client on each call; nothing is cached here.
        return new UpdateServiceClient();
    }
}
