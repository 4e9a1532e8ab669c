package kz.zalvafen.result.api.data.mapper
